package app.ads

/** Told by NativeAdLoader when the native ad item at a list position gave up loading. */
fun interface AdLoadListener {
    fun onItemSelected(position: Int)
}
