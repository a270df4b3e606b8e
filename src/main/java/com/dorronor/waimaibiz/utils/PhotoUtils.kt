package com.dorronor.waimaibiz.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.dorronor.waimaibiz.MyApplication
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/** The file the camera was asked to write the last photo into. */
private var cameraFile: File? = null

/** JPEG quality the chosen or taken photos are saved with. */
private var photoQuality = 100

private fun photoDir(): File = File(MyApplication.instance.cacheDir, "photos").apply { mkdirs() }

/**
 * Opens the album to pick up to maxCount pictures; the answer comes to onActivityResult with requestCode.
 */
fun selectPhoto(activity: Activity, requestCode: Int, maxCount: Int, quality: Int) {
    photoQuality = quality
    cameraFile = null
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "image/*"
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    if (maxCount > 1) {
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }
    activity.startActivityForResult(intent, requestCode)
}

/**
 * Opens the camera to take a photo into a file of the app (shared through the FileProvider
 * ${packageName}.fileprovider); the answer comes to onActivityResult with requestCode.
 */
fun openCamera(activity: Activity, requestCode: Int, quality: Int) {
    photoQuality = quality
    val file = File(photoDir(), "camera_" + System.currentTimeMillis() + ".jpg")
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    cameraFile = file
    activity.startActivityForResult(intent, requestCode)
}

/**
 * The paths of the photos an album pick or a camera shot gave back, each saved as a JPEG of the
 * chosen quality; empty when there is none.
 */
fun parseResult(data: Intent?, resultCode: Int): List<String> {
    val paths = ArrayList<String>()
    if (resultCode != Activity.RESULT_OK) {
        return paths
    }
    val uris = ArrayList<Uri>()
    val clip = data?.clipData
    if (clip != null) {
        for (i in 0 until clip.itemCount) {
            uris.add(clip.getItemAt(i).uri)
        }
    } else {
        data?.data?.let { uris.add(it) }
    }
    val resolver = MyApplication.instance.contentResolver
    if (uris.isEmpty()) {
        val file = cameraFile
        if (file != null && file.length() > 0) {
            file.inputStream().use { input -> savePhoto(input)?.let { paths.add(it) } }
        }
    } else {
        for (uri in uris) {
            resolver.openInputStream(uri)?.use { input -> savePhoto(input)?.let { paths.add(it) } }
        }
    }
    return paths
}

private fun savePhoto(input: InputStream): String? {
    val bitmap = BitmapFactory.decodeStream(input) ?: return null
    val out = File(photoDir(), "photo_" + System.nanoTime() + ".jpg")
    FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, photoQuality, it) }
    return out.path
}
