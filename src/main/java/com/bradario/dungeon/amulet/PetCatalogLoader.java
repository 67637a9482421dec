/*
 * Fills one shared store by creating each item registry in turn and giving it the same map. Pets
 * are added after weapons, boots, helmets, amulets and rings, and before materials.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;

public class PetCatalogLoader {
    public void registerAll(ObjectMap<String, Object> store) {
      new WeaponConfig().setStore(store);
      new BootsCatalog().setStore(store);
        new HelmetDefinitions().setStore(store);
        new AmuletRegistry().setStore(store);
        new RingRegistry().setStore(store);
        new AirPetCatalog().setStore(store);
        new MaterialRegistry().setStore(store);
    }
}
