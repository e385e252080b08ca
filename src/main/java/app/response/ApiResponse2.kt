/*
 * Wraps a typed result beside the inherited status message.
 */
package app.response

import app.common.BaseResult

import com.google.gson.annotations.SerializedName

class ApiResponse2<T> :BaseResult() {
   @SerializedName("result")
   var result: T? = null

   /**
    * False when the message is null or its code is not 200.
    */
   val isSuccess: Boolean
      get() {
         return this.message?.isSuccess == true
      }
}
