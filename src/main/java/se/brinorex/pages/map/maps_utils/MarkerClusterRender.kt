/*
 * Draws map markers for Location items: groups of three or more become one cluster icon with the
 * count centred on a shared background, and single items get an icon chosen by station type.
 * Station icons are turned into bitmaps once, when the renderer is built, and reused for every
 * marker. The cluster background is copied on each render so every count is painted on a fresh
 * image. The clustering library calls onBeforeClusterItemRendered while building an item's marker
 * options and onClusterItemRendered once the marker exists, and both pick the icon from the same
 * type mapping. Item markers are also stored by location key.
 */
package se.brinorex.pages.map.maps_utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import se.brinorex.network.data.station.Location
import se.brinorex.network.data.station.StationType
import se.brinorex.privat.R

class MarkerClusterRender(
    val context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<Location>
):DefaultClusterRenderer<Location>(context, googleMap,clusterManager){

    /**
     * Each descriptor is built once in the constructor and is null if the drawable cannot be
     * loaded.
     */
    val brinorexStation: BitmapDescriptor? = bitmapDescriptorFromVector(context, R.drawable.brinorex)
    val brinorexStationWithCharger: BitmapDescriptor? =
        bitmapDescriptorFromVector(context, R.drawable.brinorex_charge)
    val chargeStation: BitmapDescriptor? = bitmapDescriptorFromVector(context,R.drawable.map_recharge)

    val unoX: BitmapDescriptor? = bitmapDescriptorFromVector(context,R.drawable.map_uno_x)
    val yx: BitmapDescriptor? = bitmapDescriptorFromVector(context,R.drawable.map_yx)
    val unoXTruck: BitmapDescriptor? = bitmapDescriptorFromVector(context,R.drawable.map_uno_x_truck)
    val saifaStation: BitmapDescriptor? = bitmapDescriptorFromVector(context,R.drawable.map_saifa)

    /**
     * Loaded eagerly, so a missing cluster drawable makes the constructor throw rather than a
     * later render.
     */
    val svgBitmap = drawableToBitmap(context,R.drawable.map_cluster)
    /**
     * Keyed by location key; a later render of the same key replaces the stored marker.
     */
    private var clusterMap = HashMap<String,Marker>()


    /**
     * The cluster size is ignored, so every cluster gets the same colour.
     */
    override fun getColor(clusterSize: Int): Int {
        return Color.rgb(255, 172, 58)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<Location>): Boolean {
        // A pair stays as two separate station markers; only three or more items collapse.
        return cluster.size > 2
    }


    /**
     * Every exact size is its own bucket, so a cluster of 57 is labelled 57, not a rounded range.
     */
    override fun getBucket(cluster: Cluster<Location>): Int {
        return cluster.size
    }

    override fun getClusterText(bucket: Int): String {
        val clusterText = super.getClusterText(bucket)
        // Removes any plus sign from the inherited label, so for example 50+ reads 50.
        return clusterText.replace("+", "")
    }

    //Update the cluster icon with the item count
    @SuppressLint("SetTextI18n")
    override fun onClusterRendered(cluster: Cluster<Location>, marker: Marker) {

        // The copy must be mutable for Canvas and keeps the count text from building up on the
        // shared svgBitmap.
        val mutableBitmap = svgBitmap.copy(Bitmap.Config.ARGB_8888, true)

        // Prepare the canvas
        val canvas = Canvas(mutableBitmap)

        // Prepare the TextView
        val textView = TextView(context)
        textView.text = cluster.size.toString()
        textView.setTextColor(Color.parseColor("#00232A"))
        textView.setTypeface(null, Typeface.BOLD)
        textView.setBackgroundColor(Color.TRANSPARENT)
        // The padding changes the measured size and so shifts where the centring below places the
        // digits.
        textView.setPadding(10, 13, 10, 7)

        // Measure and layout the TextView
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // A view never attached to a window has no size until it is measured and laid out, and
        // draw would paint nothing.
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)

        // Calculate the position to center the TextView
        val x = (mutableBitmap.width - textView.measuredWidth) / 2
        // Integer halves: a 120x120 bitmap with 40x30 text gives an offset of (40, 45).
        val y = (mutableBitmap.height - textView.measuredHeight) / 2

        // Draw the TextView onto the canvas
        canvas.translate(x.toFloat(), y.toFloat())
        textView.draw(canvas)


        // Update the marker
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(mutableBitmap)
        marker.setIcon(bitmapDescriptor)
        super.onClusterRendered(cluster, marker)
    }


    @SuppressLint("PotentialBehaviorOverride")
    override fun onBeforeClusterItemRendered(item: Location, markerOptions: MarkerOptions) {
        // The when has no else branch and covers every StationType, so a new type needs a case
        // here and in onClusterItemRendered.
        val resource = when (item.stationType) {
            StationType.Brinorex -> this.brinorexStation
            StationType.BrinorexWithChargeStation -> this.brinorexStationWithCharger
            StationType.ChargeStation -> this.chargeStation
            StationType.Saifa -> this.saifaStation
            StationType.UnoX -> this.unoX
            StationType.UnoXTruck -> this.unoXTruck
            StationType.YX -> this.yx
        }

        markerOptions.icon(resource)
        super.onBeforeClusterItemRendered(item, markerOptions)
    }

    override fun onClusterItemRendered(location: Location, marker: Marker) {
        clusterMap[location.key] = marker
        // Sets the icon again on the created marker, using the same type-to-icon mapping as before
        // rendering.
        val resource = when (location.stationType) {
            StationType.Brinorex -> this.brinorexStation
            StationType.BrinorexWithChargeStation -> this.brinorexStationWithCharger
            StationType.ChargeStation -> this.chargeStation
            StationType.Saifa -> this.saifaStation
            StationType.UnoX -> this.unoX
            StationType.UnoXTruck -> this.unoXTruck
            StationType.YX -> this.yx
        }
        marker.setIcon(resource)
        super.onClusterItemRendered(location, marker)
    }

    /**
     * Draws the drawable at its intrinsic size; returns null when the resource cannot be loaded.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        return ContextCompat.getDrawable(context, vectorResId)?.run {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap =
                Bitmap.createBitmap(intrinsicWidth,intrinsicHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
    /**
     * Unlike bitmapDescriptorFromVector, a missing resource throws IllegalArgumentException
     * instead of returning null.
     */
    private fun drawableToBitmap(context: Context, drawableResId: Int): Bitmap {
        // Load the Drawable
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableResId)
            ?: throw IllegalArgumentException("Drawable not found")

        // Create a Bitmap with the size of the Drawable
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        // Create a Canvas to draw the Drawable onto the Bitmap
        val canvas = Canvas(bitmap)
        // The canvas matches the bitmap, so the drawable fills it at its intrinsic size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }
}
