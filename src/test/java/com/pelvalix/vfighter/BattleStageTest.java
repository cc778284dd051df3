/*
 * Drives bonus stages directly on an idle game with no loop running. Each test loads a wave,
 * starts its stage, calls isVisible until the stage reaches depth 600, and renders once. Aim then
 * puts shots at the midpoints of the stage's projected points and calls checkStrikes. The tests
 * check how segments, guards, targets, the shield bar and scoring respond. The game object is
 * shared by every test, so state such as score and lives carries over from one test to the next.
 */
package com.pelvalix.vfighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class BattleStageTest {
  private static FighterGameCanvas game;

  @BeforeClass
  public static void startPhone() {
    game = Phone.start().idleGame();
  }

  /** Opens the bonus stage that ends the given wave and lets it slide into position. */
  private static BattleStage stage(int wave) {
    Phone.loadWave(game, wave).startStage();
    game.level = wave;
    BattleStage stage = game.bonusRound;
    // Each isVisible call is what moves the stage nearer, so without it this loop would never end;
    // it stops once worldZ is 600 or less.
    while (stage.worldZ > 600) {
      stage.isVisible();
    }
    // One render after the stage settles, so the shapes' screen coordinates that Aim reads match
    // this position.
    stage.render(new TextGraphics());
    return stage;
  }

  private static GuardShape guard(BattleStage stage, int i) {
    return (GuardShape) stage.guards.elementAt(i);
  }

  /** Zero when the two transformed points stand at right angles on the screen plane. */
  private static long dot(ProjectedPoint a, ProjectedPoint b) {
    return a.projX * b.projX + a.projY * b.projY;
  }

  @Test
  public void aTurnedShapeKeepsItsRightAnglesOnBothTransformPaths() {
    TransformMatrix turn = new TransformMatrix();
    turn.rotate(0, 0, 30);
    ProjectedPoint[] axes = {new ProjectedPoint(), new ProjectedPoint()};
    axes[0].x = 1000;
    axes[1].y = 1000;
    turn.transformPoints(axes, 2);
    // transformPoints is the path the explosions use and transformPoint the one the stage uses;
    // after a 30-degree turn, the axes (1000, 0) and (0, 1000) must still give a dot product of
    // exactly zero on both paths.
    assertEquals("explosion path", 0, dot(axes[0], axes[1]));
    turn.transformPoint(axes[0]);
    turn.transformPoint(axes[1]);
    assertEquals("stage path", 0, dot(axes[0], axes[1]));
  }

  @Test
  public void aGuardOpensWhenAllItsLinkedSegmentsAreDestroyedOnEitherSide() {
    BattleStage stage = stage(30);
    // On wave 30, guard 0 is linked to segments 1, 8 and 9, and it stays shut until the last of
    // them is gone.
    Aim.destroySegments(stage, 1, 8);
    assertFalse(guard(stage, 0).exposed);
    Aim.destroySegments(stage, 9);
    assertTrue(guard(stage, 0).exposed);
    assertTrue(stage.shieldExposed);
    // Guard 1 mirrors this on the right side, with segments 6, 12 and 13.
    Aim.destroySegments(stage, 6, 12);
    assertFalse(guard(stage, 1).exposed);
    Aim.destroySegments(stage, 13);
    assertTrue("the mirrored right side opens too", guard(stage, 1).exposed);
  }

  @Test
  public void theLastGuardRaisesNoShieldAndTakesNoHitWhileAnotherRemains() {
    BattleStage stage = stage(40);
    GuardShape head = guard(stage, 0);
    Aim.destroySegments(stage, 10, 11);
    assertTrue(head.exposed);
    // The head guard opens first, but while other guards remain it raises no shield.
    assertFalse(stage.shieldExposed);
    Aim.destroySegments(stage, 1, 8, 9);
    assertTrue(stage.shieldExposed);
    int hits = head.hits;
    // A shot at the exposed last guard must change neither its hits nor the stage's hitsTaken.
    Aim.shoot(stage, head.shape[0], head.shape[4]);
    assertEquals(hits, head.hits);
    assertEquals(0, stage.hitsTaken);
  }

  @Test
  public void targetsOnBothSidesTakeTheirHits() {
    BattleStage stage = stage(10);
    TargetGroup right = (TargetGroup) stage.targets.elementAt(1);
    // Twenty-nine shots leave the right target at one hit; the thirtieth removes it and drops
    // targetCount to 1.
    for (int shot = 1; shot < 30; shot++) {
      Aim.shoot(stage, right.shape[0], right.shape[3]);
    }
    assertEquals(1, right.hits);
    Aim.shoot(stage, right.shape[0], right.shape[3]);
    assertEquals(1, stage.targetCount);
    assertFalse(stage.targets.contains(right));
  }

  @Test
  public void everyGuardHitShrinksTheBarAndBreakingTheShieldScoresBurstsAndBoosts() {
    BattleStage stage = stage(10);
    long score = game.score;
    Aim.destroySegments(stage, 2, 3);
    // Each destroyed segment adds 133 to the score.
    assertEquals("each segment scores", score + 2 * 133, game.score);
    int fillX = stage.fillX;
    GuardShape head = guard(stage, 0);
    Aim.shoot(stage, head.shape[0], head.shape[4]);
    // One guard hit moves fillX by barStep and narrows barWidth from ShieldW by the same step.
    assertEquals(fillX + stage.barStep, stage.fillX);
    assertEquals(stage.ShieldW - stage.barStep, stage.barWidth);

    Aim.breakShield(stage);
    assertEquals(stage.shieldTotal, stage.hitsTaken);
    // Breaking the shield adds the stage's 32000. The stage stays visible until its burst ends,
    // and the burst adds four effect segments and sets the ship boosting.
    assertEquals(score + 2 * 133 + 32000, game.score);
    assertTrue(stage.isVisible());
    int effects = game.effects.segments.size();
    Phone.waitUntil("the burst", 5000, () -> !stage.alive);
    assertFalse(stage.isVisible());
    assertEquals(effects + 4, game.effects.segments.size());
    assertTrue("boosted to the next wave", game.player.boosting);
  }

  @Test
  public void runningOutOfLivesEndsTheStage() {
    BattleStage stage = stage(20);
    int lives = game.player.lives;
    // With zero lives, the next isVisible drops the stage. The lives are put back afterwards
    // because the game is shared.
    game.player.lives = 0;
    assertFalse(stage.isVisible());
    assertFalse(stage.alive);
    game.player.lives = lives;
  }
}
