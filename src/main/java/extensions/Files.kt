package extensions

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content uri for the app's own file, through its FileProvider (res/xml/file_paths.xml). */
fun uriForFile(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
