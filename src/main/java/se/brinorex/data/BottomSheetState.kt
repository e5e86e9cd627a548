/*
 * The bottom sheet shows either its start content or station details.
 */
package se.brinorex.data

enum class BottomSheetState { START, STATION_DETAILS }
