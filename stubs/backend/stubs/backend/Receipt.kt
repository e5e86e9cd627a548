/*
 * Stub backend (not the real service): the charging receipt of the eMSP stand-in, a PDF drawn
 * from the session with Apache PDFBox.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.time.Instant
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

object Receipt {
    private fun time(iso: String?) = iso?.let { Emsp.DATE_TIME.format(Instant.parse(it).atZone(Emsp.STOCKHOLM)) } ?: "-"
    private fun kr(cents: Long) = "%.2f kr".format(cents / 100.0).replace('.', ',')

    /** A one-page receipt of a ChargingSummary (as the eMSP stand-in returns it). */
    fun pdf(summary: JsonObject): ByteArray {
        val station = summary.getAsJsonObject("brinorexLocation")
        val connector = summary.getAsJsonObject("connectorUsed")
        val payment = summary.getAsJsonObject("paymentInfo")
        val lines = listOf(
            "Station: ${station.str("displayName")}", station.str("displayAddress")!!,
            "Uttag: ${connector.str("name")} (${connector.str("evseId")})", "Pris: ${connector.str("price")}", "",
            "Start: ${time(summary.str("startTime"))}", "Slut: ${time(summary.str("endTime"))}",
            "Energi: ${"%.3f".format(summary.dbl("energyKWh")).replace('.', ',')} kWh", "",
            "Belopp exkl. moms: ${kr(summary.long("amountInCentsExcludingVat"))}",
            "Moms ${summary.dbl("vatPercentage").toInt()} %: ${kr(summary.long("vatAmountInCents"))}",
            "Att betala: ${kr(summary.long("amountInCentsIncludingVat"))}", "",
            "Betalning: ${payment.str("paymentStatus")} ${payment.getAsJsonObject("card")?.str("alias") ?: ""}",
            "Session: ${summary.str("sessionId")}")
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle.A4).also { doc.addPage(it) }
            PDPageContentStream(doc, page).use { cs ->
                var y = 780f
                fun text(s: String, font: Standard14Fonts.FontName, size: Float) {
                    cs.beginText(); cs.setFont(PDType1Font(font), size); cs.newLineAtOffset(60f, y); cs.showText(s); cs.endText()
                    y -= size + 9
                }
                text("Kvitto - laddning", Standard14Fonts.FontName.HELVETICA_BOLD, 20f)
                lines.forEach { text(it, Standard14Fonts.FontName.HELVETICA, 12f) }
            }
            return ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
        }
    }
}
