/*
 * Customises the web chrome client for a BaseActivity. It shows page titles in BrowseActivity,
 * handles console messages, and answers file chooser requests with an image picker. The picker
 * runs through a headless PictureSelectorFragment that is added under FRAGMENT_TAG and sends
 * onActivityResult back here through ResultCallback. onShowFileChooser stores the page's callback,
 * and the result handler turns the chosen media into file URIs, answers that callback once and
 * then clears it.
 */
package com.dorvoza.browsesdk.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PermissionUtils
import com.just.agentweb.WebChromeClient
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.dorvoza.browsesdk.activity.BrowseActivity
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.engine.GlideEngine
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast
import com.talvania.common.utils.toPath
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import java.io.File
import java.lang.ref.WeakReference

class CustomWebChromeClient(val activity: BaseActivity) : WebChromeClient(),
    ResultCallback {



    /**
     * Checked before the fragment is added or the picker is opened, so that nothing happens once
     * the activity has been collected.
     */
    private val activityReference = WeakReference(activity)
    /**
     * Reuses a fragment already registered under FRAGMENT_TAG, or creates a new one. It is first
     * accessed during init.
     */
    private val fragment: PictureSelectorFragment by lazy {
        activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PictureSelectorFragment
            ?: PictureSelectorFragment()
    }

    /**
     * Holds the page's pending chooser callback. It is set in onShowFileChooser and cleared after
     * a picker result arrives.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Attaches the fragment and routes its results to this client as soon as the client is built.
     */
    init {
        addFragToActivity()
        fragment.resultCallback = this
    }


    override fun onReceivedTitle(view: WebView?, title: String?) {
        L.logd("onReceivedTitle: title = $title")
        if (activity is BrowseActivity) {
            activity.runOnUiThread {
                activity.ui.tvTitle.text = title ?: ""
            }
        }
        super.onReceivedTitle(view, title)
    }


    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams?
    ): Boolean {
        // Returning true means this client will answer the callback itself, which it does later in
        // onActivityResult.
        fileCallback = filePathCallback
        startPictureSelector()
        return true
    }

    private fun checkPermission(): Boolean {
        return PermissionUtils.isGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    private fun startPictureSelector() {
        if (activityReference.get() != null) {
            addFragToActivity()
            fragment.apply {
                this.resultCallback = this@CustomWebChromeClient
                // The picker is started from the fragment, so its result comes back through
                // PictureSelectorFragment.onActivityResult with request code CHOOSE_REQUEST.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .minimumCompressSize(512).isCamera(true)
                    .loadImageEngine(GlideEngine)
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }

    /**
     * Adds the fragment only when no fragment is registered under the tag.
     * executePendingTransactions applies the add right away, so the fragment is attached before
     * the picker is launched.
     */
    private fun addFragToActivity() {
        activityReference.get()?.let { activity ->
            if (activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(fragment, FRAGMENT_TAG)
                transaction.commitAllowingStateLoss()
                activity.supportFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun applyPermission() {
        if (activityReference.get() != null) {
            PermissionUtils.permission("STORAGE", "CAMERA")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        startPictureSelector()
                    }

                    override fun onDenied() {
                        MyToast.showToast("授权失败")
                    }

                }).request()
        }
    }

    /**
     * Returning true marks the console message as handled.
     */
    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        L.logd("${cm.message()} -- From line ${cm.lineNumber()} of ${cm.sourceId()}")
        return true
    }

    /**
     * 选择图片后回调处理图片上传
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored and leave fileCallback unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                selectList.let {
                    val results = ArrayList<Uri>()
                    it.forEach { media ->
                        results.add(Uri.fromFile(File(media.toPath())))
                    }
                    this.fileCallback?.onReceiveValue(results.toTypedArray())
                }
            } else {
                // When the picker is cancelled or fails, the callback still gets an empty array,
                // so the pending chooser request is answered.
                this.fileCallback?.onReceiveValue(arrayOf())
            }
            // Cleared so that a later result cannot answer the same page callback a second time.
            this.fileCallback = null
        }

    }


    /**
     * A headless fragment whose only job is to receive the picker's activity result and forward it
     * to resultCallback.
     */
    class PictureSelectorFragment : Fragment() {

        var resultCallback: ResultCallback? = null

        /**
         * fragment不会因为activity的销毁而销毁
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            retainInstance = true
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            resultCallback?.onActivityResult(requestCode, resultCode, data)
        }
    }


    companion object{
        /**
         * The fully qualified class name, used as the single tag for finding or adding the picker
         * fragment.
         */
        val FRAGMENT_TAG = PictureSelectorFragment::class.java.canonicalName!!
    }

}
