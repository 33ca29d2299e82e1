/*
 * Lists device audio in four tabs and imports a file the user picks into the local audio table.
 * initView wires the buttons, builds the fragments in tab order, asks for storage permission and
 * then labels the tabs, counting files under the WeChat and QQ directories when permission is
 * granted. Search text is sent to whichever tab is current, using the same tab order.
 * onActivityResult turns the returned URI into a file path, inserts or updates a row in audioData
 * keyed by file name, and posts the new AudioBean on EventBus.
 */
package com.elvelio.recording.activity

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import toast.ToastUtils
import permission.PermissionUtils
import permission.PermissionCallback
import com.luck.picture.lib.tools.PictureFileUtils
import com.elvelio.recording.base.BaseActivity
import com.elvelio.recording.bean.AudioBean
import com.elvelio.recording.databinding.ActivityImportAudioBinding
import com.elvelio.recording.fragment.ImportAudioItemFragment
import com.elvelio.recording.fragment.QQAudioItemFragment
import com.elvelio.recording.fragment.WxAudioItemFragment
import com.elvelio.recording.utils.AppUtils
import com.elvelio.recording.utils.TimeFormatUtils
import app.listener.ImportAudioClickListener
import config.AppConfig
import database.AppDatabaseHelper
import app.file.AudioFileUtils
import org.greenrobot.eventbus.EventBus

class ImportAudioActivity : BaseActivity<ActivityImportAudioBinding>() {


    /**
     * Only the first tab has a named index; the search switch uses literal 1, 2 and 3 for the
     * others, matching the order of the fragments list.
     */
    companion object {
        const val TAB_ALL = 0
    }


    /**
     * allFragment and otherFragment share one type and filter themselves through filterAudios,
     * while the WeChat and QQ fragments are filtered here from their own audioList.
     */
    var allFragment = ImportAudioItemFragment()
    var otherFragment = ImportAudioItemFragment()
    var wxFragment = WxAudioItemFragment()
    var qqFragment = QQAudioItemFragment()

    override fun initView() {
        // Each button gets its own integer code, which ImportAudioClickListener receives along
        // with the activity.
        binding.ivBack.setOnClickListener(ImportAudioClickListener(this, 0))
        binding.ivImport.setOnClickListener(ImportAudioClickListener(this, 1))
        binding.ivAll.setOnClickListener(ImportAudioClickListener(this, 2))
        binding.ivWx.setOnClickListener(ImportAudioClickListener(this, 3))
        binding.ivQQ.setOnClickListener(ImportAudioClickListener(this, 4))
        binding.ivOther.setOnClickListener(ImportAudioClickListener(this, 5))


        // List order fixes the tab indices (0 all, 1 WeChat, 2 QQ, 3 other) that afterTextChanged
        // switches on.
        val fragments = ArrayList<Fragment>()
        fragments.add(allFragment)
        fragments.add(wxFragment)
        fragments.add(qqFragment)
        fragments.add(otherFragment)

        // Both outcomes attach the same fragments to the pager; only the tab titles differ.
        PermissionUtils.request(this, object : PermissionCallback {
            override fun onDenied() {
                ToastUtils.show("无存储权限，无法获取完整音频列表")
                // Without permission nothing is counted, so the WeChat and QQ titles show zero.
                val actualTitles = arrayOf("全部音频", "微信(0)", "QQ(0)", "其他")
                binding.stLayout.setViewPager(binding.viewPager, actualTitles, this@ImportAudioActivity, fragments)
            }

            override fun onGranted() {
                val audioList =
                    AppUtils.queryAudioList(this@ImportAudioActivity)
                // Counts are prefix matches on the path; for example three files under
                // WX_AUDIO_DIR and one under QQ_AUDIO_DIR give the titles 微信(3) and QQ(1).
                var wxNum = 0
                var qqNum = 0
                for (audioBean in audioList) {
                    if (audioBean.path.startsWith(AppConfig.WX_AUDIO_DIR)) {
                        wxNum += 1
                    }
                    if (audioBean.path.startsWith(AppConfig.QQ_AUDIO_DIR)) {
                        qqNum += 1
                    }
                }
                val actualTitles =
                    arrayOf("全部音频", "微信($wxNum)", "QQ($qqNum)", "其他")
                binding.stLayout.setViewPager(binding.viewPager, actualTitles, this@ImportAudioActivity, fragments)
            }
        },Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The tab is read at the moment the text changes, so switching tabs does not
                // re-filter with the existing text.
                when (binding.stLayout.getCurrentTab()) {
                    TAB_ALL -> {
                        allFragment.filterAudios(p0.toString())
                    }
                    3 -> {
                        otherFragment.filterAudios(p0.toString())
                    }
                    1 -> {
                        val keyword = p0.toString()
                        // An empty keyword puts the fragment's full list back in its adapter.
                        if (TextUtils.isEmpty(keyword)) {
                            wxFragment.adapter.setNewInstance(wxFragment.audioList)
                        } else {
                            val list = ArrayList<AudioBean>()
                            for (audioBean in wxFragment.audioList) {
                                // Case-sensitive substring match on the name: keyword "abc"
                                // matches "xabcy" but not "ABC".
                                if (audioBean.name.contains(keyword)) {
                                    list.add(audioBean)
                                }
                            }
                            wxFragment.adapter.setNewInstance(list)
                        }
                    }
                    2 -> {
                        val keyword = p0.toString()
                        if (TextUtils.isEmpty(keyword)) {
                            qqFragment.adapter.setNewInstance(qqFragment.audioList)
                        } else {
                            val list = ArrayList<AudioBean>()
                            for (audioBean in qqFragment.audioList) {
                                if (audioBean.name.contains(keyword)) {
                                    list.add(audioBean)
                                }
                            }
                            qqFragment.adapter.setNewInstance(list)
                        }
                    }
                }
            }
        })

    }

    /**
     * onActivityResult only handles results that arrive with this request code.
     */
    var pickRequestCode = 1001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes fall through and change nothing.
        if (resultCode == RESULT_OK && requestCode == pickRequestCode) {
            var path: String? = null

            // Both the intent and its URI are asserted non-null, so a result without data throws
            // here.
            val uri = data!!.getData()!!
            // Document URIs are resolved by provider authority; plain file URIs and other content
            // URIs are handled in the branches further down.
            if ("content".equals(uri.getScheme()) && DocumentsContract.isDocumentUri(
                    this,
                    uri
                )
            ) {
                if ("com.android.externalstorage.documents" == uri.getAuthority()) { // ExternalStorageProvider
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    // The document ID has the form "volume:relative"; for example
                    // "primary:Music/a.mp3" becomes the external storage directory plus
                    // "/Music/a.mp3". Any other volume leaves path null.
                    val split: List<String> = docId.split(":")
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        path = Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    }
                } else if ("com.android.providers.downloads.documents" == uri.getAuthority()) { // DownloadsProvider
                    val id: String = DocumentsContract.getDocumentId(uri)
                    if (!TextUtils.isEmpty(id)) {
                        path =  if (id.startsWith("raw:")) {
                            id.replaceFirst("raw:", "")
                        } else {
                            null
                        }
                        // If the ID is not numeric, Long.valueOf throws before the assignment and
                        // path keeps the value set above; for example "raw:/storage/x.mp3" ends as
                        // "/storage/x.mp3".
                        try {
                            path = PictureFileUtils.getDataColumn(
                                this@ImportAudioActivity,
                                ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"),
                                    java.lang.Long.valueOf(id)
                                ), null, null
                            )
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                } else if ("com.android.providers.media.documents" == uri.getAuthority()) { // MediaProvider
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    // The prefix picks the MediaStore table and the rest is the row _id; for
                    // example "audio:42" queries the audio table with _id=42. An unknown prefix
                    // leaves contentUri null.
                    val split: List<String> = docId.split(":")
                    val type = split[0]
                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    } else if ("document" == type) {
                        contentUri = MediaStore.Files.getContentUri("external")
                    }
                    val selection = "_id=?"
                    val selectionArgs =
                        arrayOf(split[1])
                    path = PictureFileUtils.getDataColumn(this@ImportAudioActivity, contentUri, selection, selectionArgs)
                }
            } else if ("file".equals(uri.getScheme())) {
                // A file URI already carries the filesystem path.
                path = uri.path

            } else if ("content".equals(uri.getScheme())) {
                // Reads the DATA column of the first row; with no rows, path stays null.
                val filePathColumn =
                    arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor? = contentResolver.query(
                    uri, filePathColumn, null, null, null
                )
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex)
                        }
                    }
                    cursor.close()
                }
            }
            // Every case that could not resolve a path ends here: a toast is shown and nothing is
            // stored.
            if (path == null) {
                ToastUtils.show("音频导入失败")
                return
            }

            // The import time is the current clock formatted by TimeFormatUtils, and duration is
            // stored as "0".
            val audioBean = AudioBean(
                AudioFileUtils.getFileName(path),
                TimeFormatUtils.formatDate(System.currentTimeMillis()),
                "0",
                path,
                0L
            )

            val databaseHelper = AppDatabaseHelper(this@ImportAudioActivity, 0)

            val db = databaseHelper.writableDatabase
            val values = ContentValues()
            values.put("name", audioBean.name)
            values.put("time", audioBean.time)
            values.put("duration", audioBean.duration)
            values.put("path", audioBean.path)

            var cursor: Cursor

            // Acts as an upsert keyed on name: an existing row with the same name is updated, path
            // included, so two different files with the same name end up sharing one row.
            cursor = db.query("audioData", null, "name=?", arrayOf(audioBean.name), null, null, null)
            if (cursor.count > 0) {
                db.update("audioData", values, "name=?", arrayOf(audioBean.name))
            } else {
                db.insert("audioData", "", values) //插入数据
            }

            cursor.close()
            db.close()

            // The bean is posted only after the row is written and the database is closed.
            EventBus.getDefault().post(
                audioBean
            )
        }

    }

}
