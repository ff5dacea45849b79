/*
 * Builds a content uri for a file via the FileProvider at authority packageName + ".provider".
 */
package ir.zenvatia.photopicker

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object Utils {
    fun getUriFromFile(file: File, context: Context): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}
