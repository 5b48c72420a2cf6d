/*
 * Picks one of two static ClipperBase comparisons by kind: kind 0 casts both arguments to
 * ClipperBase.g and uses ClipperBase.a, and every other kind casts them to ClipperNode and uses
 * ClipperBase.b.
 */
package com.tencent.mapsdk.core.utils.clipper2.engine;

import com.tencent.mapsdk.internal.ClipperNode;

import java.util.Comparator;

/** Applies one of ClipperBase's orderings, selected by kind. */
public final class ClipperComparator implements Comparator {
  public final int kind;

  public ClipperComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public int compare(Object o1, Object o2) {
    switch (kind) {
      case 0:
        return ClipperBase.a((ClipperBase.g) o1, (ClipperBase.g) o2);
      default:
        return ClipperBase.b((ClipperNode) o1, (ClipperNode) o2);
    }

  }
}
