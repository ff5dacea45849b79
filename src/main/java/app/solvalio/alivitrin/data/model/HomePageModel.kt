package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class HomePageModel(
    @field:Json(name = "banners")
    val banners: List<Banner>,
    @field:Json(name = "bottom_banners_arr")
    val bottomBanners: List<Banner>,
    @field:Json(name = "best_brands")
    val bestBrands: List<Brand>,
    @field:Json(name = "bestselling_brands")
    val bestsellingBrands: List<Brand>,
    @field:Json(name = "new_brands")
    val newBrands: List<Brand>,
    @field:Json(name = "bestselling_products")
    val bestsellingProducts: List<Product>,
    @field:Json(name = "discount_products")
    val discountProducts: List<Product>,
    @field:Json(name = "new_products")
    val newProducts: List<Product>,
    @field:Json(name = "sliders")
    val sliders: List<Banner>,
    @field:Json(name = "special_brands")
    val specialBrands: List<Brand>,
    @field:Json(name = "special_products")
    val specialProducts: List<Product>,
    @field:Json(name = "popup")
    val popup: Banner?
)
