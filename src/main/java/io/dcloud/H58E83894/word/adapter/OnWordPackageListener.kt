/*
 * Callback contract for reporting a chosen word package by category id and type.
 */
package io.dcloud.H58E83894.word.adapter

interface OnWordPackageListener {
    fun selectWordPackage(catId:String,type:String)
}
