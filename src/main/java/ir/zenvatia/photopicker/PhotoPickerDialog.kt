package ir.zenvatia.photopicker

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.R
import coil.load
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.R as MaterialR
import com.google.android.material.color.MaterialColors
import com.skydoves.powermenu.CustomPowerMenu
import ir.zenvatia.photopicker.databinding.DialogPhotoPickerBinding
import kotlinx.coroutines.launch
import java.io.File

/**
 * Gallery images by folder, a page at a time; the chosen ones are cropped one after another (when
 * crop options are given), compressed (when a quality is given) and handed to the listener.
 */
class PhotoPickerDialog : BaseDialogPicker<DialogPhotoPickerBinding>() {
    private var maxSelectSize = 1
    private var cropOptions: CropImageOptions? = null
    private var quality: Int? = null
    private var onSelect: ((List<PhotoItem>) -> Unit)? = null

    private val loaded = ArrayList<PhotoItem>()
    private var shown = listOf<PhotoItem>()
    private val selected = ArrayList<PhotoItem>()
    private var folder: String? = null
    private var page = 0
    private var loading = false
    private var lastPage = false
    private val pending = ArrayList<PhotoItem>()
    private val results = ArrayList<PhotoItem>()
    private var cropping: PhotoItem? = null

    override val bgColor: Int
        get() = MaterialColors.getColor(requireView(), MaterialR.attr.colorSurface)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPhotoPickerBinding
        get() = DialogPhotoPickerBinding::inflate

    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { loadPage() }

    private val crop = registerForActivityResult(CropImageContract()) { result ->
        val item = cropping!!
        if (result.isSuccessful) results.add(item.copy(path = result.getUriFilePath(requireContext())!!, uri = result.uriContent!!))
        cropNext()
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo_picker, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            holder.itemView.findViewById<ImageView>(R.id.image).load(File(item.path))
            val number = selected.indexOf(item) + 1
            holder.itemView.findViewById<TextView>(R.id.tv_number).apply { isVisible = number > 0; text = "$number" }
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }

    override fun setup() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) recyclerView.post { loadPage() }
            }
        })
        binding.btnDone.isVisible = maxSelectSize > 1
        binding.btnDone.setOnClickListener { if (selected.isNotEmpty()) done() }
        binding.tvFolder.setOnClickListener { showFolders(it) }
        permission.launch(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private fun loadPage() {
        if (loading || lastPage) return
        loading = true
        lifecycleScope.launch {
            val items = MediaLoader.getPhotoItems(requireContext(), page++)
            lastPage = items.isEmpty()
            loaded.addAll(items)
            loading = false
            showFolder(folder)
        }
    }

    private fun showFolder(name: String?) {
        folder = name
        shown = loaded.filter { name == null || it.folderName == name }
        binding.tvFolder.text = name ?: getString(R.string.photo_picker_all)
        adapter.notifyDataSetChanged()
    }

    private fun showFolders(anchor: View) {
        val all = getString(R.string.photo_picker_all)
        CustomPowerMenu.Builder(requireContext(), FolderMenuAdapter())
            .addItemList(listOf(all) + loaded.map { it.folderName }.distinct())
            .setOnMenuItemClickListener { position: Int, item: String -> showFolder(if (position == 0) null else item) }
            .setAutoDismiss(true)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
            .showAsDropDown(anchor)
    }

    private fun onItemClick(item: PhotoItem) {
        when {
            maxSelectSize <= 1 -> selected.apply { clear(); add(item) }.also { done() }
            !selected.remove(item) && selected.size < maxSelectSize -> selected.add(item)
        }
        binding.btnDone.text = getString(R.string.photo_picker_done) + " (${selected.size})"
        adapter.notifyDataSetChanged()
    }

    private fun done() {
        pending.apply { clear(); addAll(selected) }
        results.clear()
        cropNext()
    }

    private fun cropNext() {
        val item = pending.removeFirstOrNull() ?: return finish()
        val options = cropOptions
        if (options == null) {
            results.add(item)
            cropNext()
        } else {
            cropping = item
            crop.launch(CropImageContractOptions(item.uri, options))
        }
    }

    private fun finish() {
        lifecycleScope.launch {
            val context = requireContext()
            val list = quality?.let { q -> results.map { CompressManager.compress(context, it, q, Bitmap.CompressFormat.JPEG) } } ?: results
            if (list.isNotEmpty()) onSelect?.invoke(list)
            dismissAllowingStateLoss()
        }
    }

    class Builder {
        private val dialog = PhotoPickerDialog()
        fun maxSelectSize(size: Int) = apply { dialog.maxSelectSize = size }
        fun crop(options: CropImageOptions) = apply { dialog.cropOptions = options }
        fun compress(quality: Int) = apply { dialog.quality = quality }
        fun onSelectListener(listener: (List<PhotoItem>) -> Unit) = apply { dialog.onSelect = listener }
        fun build() = dialog
    }
}
