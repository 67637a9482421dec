/*
 * Builds a hidden 500x500 popup titled "Google Play Games" with a close image at its top-right. A
 * table over a nine-patch background stacks a sign-in/out button, a cloud-save button and, when
 * video overlays are supported, a record-video button. setAccountState switches the first button's
 * label and enables the other two only while signed in. The buttons are public so callers can
 * attach their own listeners.
 */
package com.bradario.dungeon.test.cloud;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.test.translation.Tr;

public class CloudWindow extends DarkGroup {
    /**
     * Both patches share 20-pixel borders and a height of 76. The long one is 275 wide instead of
     * 220 and is used only by the record-video button.
     */
    private static NinePatchParameter patchParameter = new NinePatchParameter(20, 20, 20, 20, 220, 76);
    private static NinePatchParameter longPatchParameter = new NinePatchParameter(20, 20, 20, 20, 275, 76);

    public DarkButton changeAccount = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("sign_in"), patchParameter);

    public DarkButton seeMySaves = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("cloud_save"), patchParameter);

    public DarkButton recordVideoBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("record_video"), longPatchParameter);

    public DarkImage close = new DarkImage("close_btn");
    private Label title = new Label("Google Play Games", LabelStyles.showcard_gothicoutline25);

    public CloudWindow() {
        super(500, 500);

        DarkUtils.addBlackQuad(this);
        Table table = new Table();
        table.addActor(new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight()));
        table.setSize(getWidth(), getHeight());
        table.add(changeAccount).pad(20).row();
        table.add(seeMySaves).pad(20).row();
        // recordVideoBtn is created either way. When it isn't added here, setAccountState still
        // toggles it, but nothing visible changes.
        if (ActionResolver.canShowVideoOverlay()) {
            table.add(recordVideoBtn).pad(20).row();
        }

        // The close image's bottom-right corner sits at the window's right edge, 4 px below the
        // top, so the image rises above the frame.
        close.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);
        title.setAlignment(Align.top);
        // The title's bottom edge rests on the window's top edge, centered horizontally, so it
        // sits above the frame.
        title.setPosition(getWidth() / 2, getHeight(), Align.bottom);
        addActor(table);
        addActor(title);
        DarkUtils.addCloseListener(close, this);
        addActor(close);

        // The window starts hidden, and a caller must show it.
        hide();
    }

    public void setAccountState(boolean isLogged) {
        String text = Tr.get("grenade_tip");

        if (isLogged) {
            text = Tr.get("sign_out");
        } else {
            text = Tr.get("sign_in");
        }

        changeAccount.setText(text);
        // Saves and recording are enabled only while logged in.
        seeMySaves.setEnabled(isLogged);
        recordVideoBtn.setEnabled(isLogged);
    }
}
