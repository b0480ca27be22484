@file:JvmName("StringUtils")

package app.comic.reader.mvvm.view.util

import android.util.Base64

/** The string, or [default] when it is null or blank. */
fun String?.orDefault(default: String): String = if (this.isNullOrBlank()) default else this

/**
 * Decodes a payload the server encodes (chapter data, the video list): Base64 of UTF-8 JSON.
 */
fun decrypt(data: String): String = String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8)

/**
 * A JSON text as the server may send it inside a string (the checkout counters): surrounding
 * quotes and escaped quotes are undone, so it parses as JSON.
 */
fun normalize(data: String): String = data.trim().removeSurrounding("\"").replace("\\\"", "\"")
