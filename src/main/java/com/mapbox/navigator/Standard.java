/*
 * Two-constant enum; ordinals follow declaration order, starting at zero.
 */
package com.mapbox.navigator;

public enum Standard {

  // CHECKSTYLE OFF: .*
  KTOM_TOM,
  KTPEG;
  // CHECKSTYLE ON
}
