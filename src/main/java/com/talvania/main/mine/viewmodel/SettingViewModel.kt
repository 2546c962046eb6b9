/*
 * Reports and clears Glide's on-disk photo cache for a settings screen, with each call returning a
 * new LiveData that emits one value. Both methods do file work on the IO dispatcher and switch to
 * Main to emit, and failures emit a fallback value instead of throwing.
 */
package com.talvania.main.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class SettingViewModel : ViewModel() {
    fun getCacheSize(): LiveData<String> = liveData {
        withContext(Dispatchers.IO){
            try {
                val filePath = Glide.getPhotoCacheDir(Utils.getApp())
                val totalSize = FileUtils.getLength(filePath)
                var totalSizes: String
                withContext(Dispatchers.Main) {
                    // A negative length becomes an empty string, so the observer gets the same
                    // empty string as it does when an exception occurs.
                    if (totalSize < 0) {
                        totalSizes = ""
                    } else {
                        totalSizes = byte2FitMemorySize(totalSize)
                    }
                    emit(totalSizes)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    emit("")
                }
            }
        }

    }

    fun clearCache() = liveData{
        withContext(Dispatchers.IO){
            try {
                // Glide requires clearDiskCache to run off the main thread, hence the IO context.
                // Success emits true and any exception emits false.
                Glide.get(Utils.getApp()).clearDiskCache()
                withContext(Dispatchers.Main) {
                    emit(true)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    emit(false)
                }
            }
        }
    }

    /**
     * 按合适的大小单位返回文件的大小
     */
    private fun byte2FitMemorySize(byteNum: Long): String {
        // The thresholds are powers of 1024. For example, 1536 bytes gives 1.50KB and 1048576
        // bytes gives 1.00MB. The default locale may use a comma as the decimal separator.
        return when {
            byteNum < 0 -> {
                ""
            }
            byteNum < 1024 -> {
                String.format(Locale.getDefault(), "%.2fB", byteNum.toDouble())
            }
            byteNum < 1048576 -> {
                String.format(Locale.getDefault(), "%.2fKB", byteNum.toDouble() / 1024)
            }
            byteNum < 1073741824 -> {
                String.format(Locale.getDefault(), "%.2fMB", byteNum.toDouble() / 1048576)
            }
            else -> {
                String.format(Locale.getDefault(), "%.2fGB", byteNum.toDouble() / 1073741824)
            }
        }
    }
}
