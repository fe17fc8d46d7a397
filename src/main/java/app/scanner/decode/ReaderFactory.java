/*
 * A zero-argument Kotlin function that builds a new MultiFormatReader each time it is invoked. Its
 * shared INSTANCE is passed to a lazy holder so that the reader is created on first use.
 */
package app.scanner.decode;

import com.google.zxing.MultiFormatReader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReaderFactory extends Lambda<MultiFormatReader>
        implements Function0<MultiFormatReader> {

    public static final ReaderFactory INSTANCE = new ReaderFactory();

    public ReaderFactory() {
        super(0);
    }

    @Override 
    public final MultiFormatReader invoke() {
        return new MultiFormatReader();
    }
}
