/*
 * Every field defaults to an empty string when the constructor is called without it.
 */
package me.lannelor.data.model

import com.google.gson.annotations.SerializedName

data class Error(
	@SerializedName("message")
	val message: String = "",
	@SerializedName("error_user_title")
	val errorUserTitle: String = "",
	@SerializedName("error_user_msg")
	val errorUserMessage: String = ""
)
