package com.bradario.dungeon.test.skins;

import com.bradario.dungeon.ext.SpineSkeletonActor;

/**
 * Declares no members beyond those of SpineSkeletonActor.
 */
public class SkinView extends SpineSkeletonActor {
}
