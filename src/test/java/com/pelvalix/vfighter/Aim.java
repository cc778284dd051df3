package com.pelvalix.vfighter;

/** Test helper: aims the ship's shots at parts of a bonus stage and lets the stage test for hits. */
final class Aim {
  private static int shots;

  /** Puts one shot in the middle of the screen box that two projected points span. */
  static void shoot(BattleStage stage, ProjectedPoint a, ProjectedPoint b) {
    if (++shots > 1000) {
      throw new AssertionError("the stage does not give way to a thousand shots");
    }
    Particle shot = stage.playerShots[0];
    shot.active = true;
    shot.dirty = true;
    shot.parts[0].screenX = (a.screenX + b.screenX) / 2;
    shot.parts[0].screenY = (a.screenY + b.screenY) / 2;
    stage.checkStrikes();
  }

  static WireShape segment(BattleStage stage, int index) {
    for (int i = 0; i < stage.segments.size(); i++) {
      WireShape s = (WireShape) stage.segments.elementAt(i);
      if (s.index == index) {
        return s;
      }
    }
    return null;
  }

  /** Shoots the segments with the given indices until each one is destroyed. */
  static void destroySegments(BattleStage stage, int... indices) {
    for (int index : indices) {
      WireShape s = segment(stage, index);
      while (stage.segments.contains(s)) {
        shoot(stage, s.shape[0], s.shape[3]);
      }
    }
  }

  /** Shoots whichever guard can be hit, until the shield breaks and the stage finishes. */
  static void breakShield(BattleStage stage) {
    while (!stage.finishing) {
      for (int i = 0; i < stage.guardCount; i++) {
        GuardShape g = (GuardShape) stage.guards.elementAt(i);
        if (g.exposed && !(g.lastGuard && stage.guardCount > 1)) {
          shoot(stage, g.shape[0], g.shape[4]);
          break;
        }
      }
    }
  }
}
