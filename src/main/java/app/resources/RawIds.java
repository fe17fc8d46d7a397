/*
 * Re-exports one raw resource id from R under the same name.
 */
package app.resources;

import com.ixrotix.panda.market.delivery.R;

/**
 * raw 资源 id
 */
public final class RawIds {
    public static final int pandafreshmart = R.raw.pandafreshmart;
}
