package com.welsalix.data.vas.utlis

object HarmonyOsDetector {

    private val harmonyOs: Boolean by lazy { readOsBrand() || readPlatformVersion().isNotEmpty() }

    /**
     * True on Huawei/Honor devices running HarmonyOS; false on every other system.
     */
    fun isHarmonyOs(): Boolean = harmonyOs

    // HarmonyOS reports its brand through com.huawei.system.BuildEx.getOsBrand(): "harmony".
    private fun readOsBrand(): Boolean {
        return try {
            val buildEx = Class.forName("com.huawei.system.BuildEx")
            val brand = buildEx.getMethod("getOsBrand").invoke(null)
            "harmony".equals(brand?.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            false
        }
    }

    // Set only on HarmonyOS, e.g. "2.0.0".
    private fun readPlatformVersion(): String {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val value = systemProperties.getMethod("get", String::class.java)
                .invoke(null, "hw_sc.build.platform.version")
            value?.toString().orEmpty()
        } catch (e: Throwable) {
            ""
        }
    }
}
