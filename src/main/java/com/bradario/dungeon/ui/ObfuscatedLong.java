/*
 * Keeps a long only in masked form: setValue XORs it with a fixed mask, and getValue XORs again to
 * recover it. JSON read and write carry the masked number under a one-character key, so saved data
 * holds the masked form as well.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class ObfuscatedLong implements Json.Serializable {
  /**
   * Changing this mask makes previously saved values read back as different numbers.
   */
  private long mask = 34635654756834L;
  private long stored = 0;

  public ObfuscatedLong() {
  }

  public ObfuscatedLong(long v) {
    setValue(v);
  }

  public void addToValue(long diff) {
    setValue(getValue() + diff);
  }

  public long getValue() {
    return stored ^ mask;
  }

  public void increment() {
    addToValue(1);
  }

  public void setValue(long v) {
    stored = v ^ mask;
  }

  static private String KEY = "!";

  @Override
  public void read(Json json, JsonValue j) {
    // The stored field takes the masked number as-is, without applying the mask.
    stored = j.getLong(KEY);
  }

  @Override
  public void write(Json json) {
    json.writeValue(KEY, stored);
  }
}
