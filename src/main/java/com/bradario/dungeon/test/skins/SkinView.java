package com.bradario.dungeon.test.skins;

import com.bradario.dungeon.ui.SkeletonActor;

/**
 * Declares no members beyond those of SkeletonActor.
 */
public class SkinView extends SkeletonActor {
}
