package com.bradario.dungeon.test;

/**
 * Holds one grenade's settings as public fields. Constructor arguments follow field order:
 * textures, effect, sound, shake intensity and duration, size, damage.
 */
public class GrenadeParameters {
    public String grenadeTextureName;
    public String fragmentTextureName;
    public String fxName;
    public String fxSoundName;
    public float cameraShakeIntensity, cameraShakeDuration;
    public float kaboomSize, damageValue;

    public GrenadeParameters(String grenadeTextureName, String fragmentTextureName, String fxName,
                             String fxSoundName, float cameraShakeIntensity, float cameraShakeDuration,
                             float kaboomSize, float damageValue) {
        this.grenadeTextureName = grenadeTextureName;
        this.fragmentTextureName = fragmentTextureName;
        this.fxName = fxName;
        this.fxSoundName = fxSoundName;
        this.cameraShakeIntensity = cameraShakeIntensity;
        this.cameraShakeDuration = cameraShakeDuration;
        this.kaboomSize = kaboomSize;
        this.damageValue = damageValue;
    }

}
