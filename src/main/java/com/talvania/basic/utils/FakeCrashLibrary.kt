/*
 * Holds no-op logging hooks: the private constructor and throwing init block forbid instances, so
 * the companion functions, which ignore every argument, are called statically.
 */
package com.talvania.basic.utils

class FakeCrashLibrary private constructor() {
  init {
    throw AssertionError("No instances.")
  }

  companion object {
    fun log(
        @Suppress("UNUSED_PARAMETER") priority: Int,
        @Suppress("UNUSED_PARAMETER") tag: String?,
        @Suppress("UNUSED_PARAMETER") message: String
    ) {
    }
    fun logWarning(
        @Suppress("UNUSED_PARAMETER") t: Throwable
    ) {
    }
    fun logError(
        @Suppress("UNUSED_PARAMETER") t: Throwable
    ) {
    }
  }
}
