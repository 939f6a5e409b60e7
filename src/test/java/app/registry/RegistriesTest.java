/*
 * Exercises three type-keyed lookup tables: ComponentRegistry matches a requested class against
 * registered supertypes, HandlerRegistry groups entries under string keys and collects output
 * classes, and TranscoderRegistry lists target classes. Each test fills the public lists directly
 * and then checks the results for matching, non-matching and duplicate cases.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.transcode.IdentityTranscoder;
import app.transcode.TranscoderRegistry;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RegistriesTest {
    /**
     * Encoder stub registered for Number; the test only compares it by identity, so its methods do
     * nothing.
     */
    private static final class NumberEncoder implements ResourceEncoder<Number> {
        @Override
        public EncodeStrategy getEncodeStrategy(Options options) {
            return EncodeStrategy.NONE;
        }

        @Override
        public boolean encode(Resource<Number> data, File file, Options options) {
            return false;
        }
    }

    @Test
    public void componentRegistryReturnsTheFactoryRegisteredForASupertype() {
        ComponentRegistry registry = new ComponentRegistry();
        NumberEncoder encoder = new NumberEncoder();
        registry.components.add(new ComponentRegistry.ComponentFactory<>(Number.class, encoder));
        // Integer is a Number, so the Number registration matches and returns that same encoder;
        // String matches nothing and gives null.
        assertSame(encoder, registry.getComponent(Integer.class));
        assertNull(registry.getComponent(String.class));
    }

    @Test
    public void handlerRegistryFindsOutputTypesOnceInRegistrationOrder() {
        HandlerRegistry registry = new HandlerRegistry();
        registry.getOrCreateHandlers("Bitmap").add(new HandlerRegistry.Entry<>(Object.class, Integer.class, null));
        registry.getOrCreateHandlers("Gif").add(new HandlerRegistry.Entry<>(CharSequence.class, Long.class, null));
        registry.getOrCreateHandlers("Bitmap").add(new HandlerRegistry.Entry<>(String.class, Integer.class, null));
        // The second Bitmap entry reuses its key, so keys holds each key once, in the order of
        // first use.
        assertEquals(Arrays.asList("Bitmap", "Gif"), registry.keys);
        // String fits Object, CharSequence and String, so all three entries match; Integer, which
        // is listed twice, appears only once and is followed by Long.
        assertEquals(Arrays.asList(Integer.class, Long.class), registry.findHandlers(String.class, Number.class));
        // Object is neither a CharSequence nor a String, so only the first Bitmap entry matches.
        assertEquals(Collections.singletonList(Integer.class), registry.findHandlers(Object.class, Number.class));
    }

    @Test
    public void transcoderRegistryListsTheRegisteredTargets() {
        TranscoderRegistry registry = new TranscoderRegistry();
        registry.entries.add(new TranscoderRegistry.Entry<>(Number.class, String.class, null));
        registry.entries.add(new TranscoderRegistry.Entry<>(Integer.class, StringBuilder.class, null));
        assertEquals(Arrays.asList(String.class, StringBuilder.class), registry.getTranscodeClasses(Integer.class, CharSequence.class));
        // No entry outputs a Number, yet Number itself is listed, because Integer already is one.
        assertEquals(Collections.singletonList(Number.class), registry.getTranscodeClasses(Integer.class, Number.class));
        // String is neither a Number nor an Integer, so nothing applies and the list is empty.
        assertEquals(Collections.emptyList(), registry.getTranscodeClasses(String.class, Integer.class));
    }
}
