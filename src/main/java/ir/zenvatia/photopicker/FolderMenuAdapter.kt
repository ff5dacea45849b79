/*
 * Supplies PowerMenu rows that each show one folder name string. getView reuses the recycled view
 * when one is given, or otherwise inflates item_menu_folder. It writes the item into tv_name and
 * passes the view on to MenuBaseAdapter.getView.
 */
package ir.zenvatia.photopicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.solvalio.alivitrin.R

import com.skydoves.powermenu.MenuBaseAdapter

class FolderMenuAdapter : MenuBaseAdapter<String>() {
    override fun getView(index: Int, view: View?, viewGroup: ViewGroup?): View {
        val context = viewGroup?.context
        var convertView = view

        if (convertView == null) {
            // The inflater comes from the parent's context, so a null viewGroup leaves nothing to
            // cast here.
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.item_menu_folder, viewGroup, false)
        }

        val item = getItem(index) as String
        val tv = convertView?.findViewById<TextView>(R.id.tv_name)
        if (tv != null) {
            tv.text = item
        }
        // The row is returned through the base adapter's getView rather than directly.
        return super.getView(index, convertView, viewGroup)
    }
}
