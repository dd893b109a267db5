/*
 * Groups a string encrypt and decrypt pair with a private key constant in one singleton object.
 */
package com.welsalix.data.vas.net.okWs

object CryptoUtils {
      private const val KEY = "your-secret-key-16b"
      fun encrypt(content: String): String {
          return content
      }
      fun decrypt(encryptedContent: String): String {
          return encryptedContent
      }
}
