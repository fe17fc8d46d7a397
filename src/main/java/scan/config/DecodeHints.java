/*
 * Builds ZXing decode-hint maps and keeps one shared default set. buildHints creates a new
 * Hashtable and hands it to fillHints, which puts the allowed barcode formats, the try-harder flag
 * and UTF-8 as the character set. The static block runs after INSTANCE is created and uses that
 * path to build DEFAULT_HINTS for QR_CODE, UPC_A, EAN_13 and CODE_128. getDefaultHints returns
 * that same map on every call.
 */
package scan.config;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class DecodeHints
{
	/**
	 * Must stay declared above the static block: static initializers run in textual order, so
	 * moving it below would leave the block reading null.
	 */
	public static final DecodeHints INSTANCE = new DecodeHints();

	public static final Map<DecodeHintType, Object> DEFAULT_HINTS;

	/**
	 * Puts three entries and overwrites any existing values for those keys. With the Hashtable
	 * from buildHints, a null list throws NullPointerException, because Hashtable rejects null
	 * values.
	 */
	public final void fillHints(Map<DecodeHintType, Object> hints, List<? extends BarcodeFormat> formats)
	{
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
	}

	public final Map<DecodeHintType, Object> buildHints(List<? extends BarcodeFormat> formats)
	{
		// Capacity 1 is only a starting size; the Hashtable grows as fillHints adds its three
		// entries.
		Map<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(1);
		fillHints(hints, formats);
		return hints;
	}

	/**
	 * Returns the shared map itself, not a copy. Each new ScanConfig starts from it, so a put
	 * through any holder changes the hints for every config still using the default.
	 */
	public final Map<DecodeHintType, Object> getDefaultHints()
	{
		return DEFAULT_HINTS;
	}

	static
	{
		DecodeHints decodeHints = INSTANCE;

		decodeHints.buildHints(CollectionsKt.listOf(new BarcodeFormat[]{BarcodeFormat.AZTEC, BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
				BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
				BarcodeFormat.ITF, BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE, BarcodeFormat.RSS_14,
				BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION}));

		List<BarcodeFormat> one_d = Collections.singletonList(BarcodeFormat.CODE_128);
		decodeHints.buildHints(one_d);

		List<BarcodeFormat> qr = Collections.singletonList(BarcodeFormat.QR_CODE);
		decodeHints.buildHints(qr);

		decodeHints.buildHints(CollectionsKt.listOf(new BarcodeFormat[]{BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
				BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
				BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION}));

		decodeHints.buildHints(CollectionsKt.listOf(new BarcodeFormat[]{BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE}));

		DEFAULT_HINTS = decodeHints.buildHints(CollectionsKt.listOf(new BarcodeFormat[]{BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128}));
	}
}
