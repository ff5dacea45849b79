package app.solvalio.alivitrin.manager

import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * A getter, so each read builds a new options object and callers can change it without affecting
 * other crops.
 */
val profilePanelCropOptions: CropImageOptions
    get() = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.RECTANGLE
        cornerShape = CropImageView.CropCornerShape.RECTANGLE
        // 500:350 reduces to 10:7, a landscape panel.
        aspectRatioX = 500
        aspectRatioY = 350
        // With a fixed ratio, a 200 px minimum on both sides means the shorter side sets the
        // limit.
        minCropResultWidth = 200
        minCropResultHeight = 200
        fixAspectRatio = true
        guidelines = CropImageView.Guidelines.ON_TOUCH
    }

val profileCropOptions: CropImageOptions
    get() = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.OVAL
        cornerShape = CropImageView.CropCornerShape.OVAL
        aspectRatioX = 1
        aspectRatioY = 1
        minCropResultWidth = 200
        minCropResultHeight = 200
        fixAspectRatio = true
        guidelines = CropImageView.Guidelines.ON_TOUCH
    }

val rectangleCropOptions: CropImageOptions
    get() = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.RECTANGLE
        cornerShape = CropImageView.CropCornerShape.RECTANGLE
        aspectRatioX = 10
        aspectRatioY = 8
        minCropResultWidth = 200
        minCropResultHeight = 200
        fixAspectRatio = true
        guidelines = CropImageView.Guidelines.ON_TOUCH
    }

val rectangleBannerCropOptions: CropImageOptions
    get() = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.RECTANGLE
        cornerShape = CropImageView.CropCornerShape.RECTANGLE
        // 254:100 is a wide banner, about 2.54 times as wide as tall.
        aspectRatioX = 254
        aspectRatioY = 100
        minCropResultWidth = 200
        minCropResultHeight = 200
        fixAspectRatio = true
        guidelines = CropImageView.Guidelines.ON_TOUCH
    }
