/*
 * Sets Glide app-wide defaults so every image request shows a placeholder while loading and a
 * broken-image drawable on error.
 */
package me.lannelor.lib

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import me.lannelor.R

/**
 * Glide default configuration
 **/
class LannelorGlideModule : AppGlideModule() {

  /**
   * skipMemoryCache(false) keeps in-memory caching on by default.
   */
  override fun applyOptions(context: Context, builder: GlideBuilder) {
    val requestOptions =
      RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_image_broken)
        .skipMemoryCache(false)
    builder.setDefaultRequestOptions(requestOptions)
  }
}
