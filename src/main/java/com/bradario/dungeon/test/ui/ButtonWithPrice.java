/*
 * Puts a price label, which may carry an icon, in the centre of an "upgrade_btn" image and sizes
 * the group to that image. Both children ignore touches, so input reaches the group. SetMax hides
 * the icon, shows the translated "max" text and turns off touch for the whole button.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.translation.Tr;

public class ButtonWithPrice extends DarkGroup {
    public LabelWithIcon price = new LabelWithIcon(true);
    public DarkImage back;

    private ButtonWithPrice() {
        back = new DarkImage("upgrade_btn");
        init();
    }

    private void init(){
        addActor(back);
        addActor(price);
        back.setTouchable(Touchable.disabled);

        // The centre comes from back's own position, so the price sits over the middle of the
        // background.
        price.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
        price.setTouchable(Touchable.disabled);
        setSize(back.getWidth(), back.getHeight());
    }

    public void SetMax(){
        price.icon.setVisible(false);
        price.setText(Tr.get("max"));
        setTouchable(Touchable.disabled);
    }

    public void setPriceText(String text){
        price.setText(text);
    }

    public ButtonWithPrice(boolean hasCoin){
        this();

        price.set(hasCoin);
    }

    /**
     * This constructor skips the private one and builds the background from the given x, y, w, h,
     * width and height instead of the plain image.
     */
    public ButtonWithPrice(boolean hasCoin,int x, int y,int w,int h,float width, float height){
        back = new DarkImage("upgrade_btn",x,y,w,h,width,height);
        init();

        price.set(hasCoin);
    }

    public ButtonWithPrice(String levelText,boolean hasCoin){
        this();

        price.set(levelText, hasCoin);
    }
}
