package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.test.translation.Tr;

/**
 * Drives one button that toggles the platform sign-in. Its label always names the action a click
 * would take.
 */
public class SignInController {
    public DarkButton changeAccount;

    public void create(DarkButton btn) {
        changeAccount = btn;
        // The branch follows the state at click time. Both callbacks call update(), which checks
        // isSignIn() again, so the label matches the real outcome even if the toggle failed.
        changeAccount.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (ActionResolver.isSignIn())
                    ActionResolver.signOut(new Runnable() {
                        @Override
                        public void run() {
                            SignInController.this.update();
                        }
                    });
                else
                    ActionResolver.signIn(new Runnable() {
                        @Override
                        public void run() {
                            SignInController.this.update();
                        }
                    });
            }
        });
    }

    public void dispose() {

    }

    public boolean isSigned() {
        return ActionResolver.isSignIn();
    }

    /**
     * create() must run first, or changeAccount is null here.
     */
    public void update() {
        if (ActionResolver.isSignIn()) {
            changeAccount.setText(Tr.get("sign_out"));
        } else
            changeAccount.setText(Tr.get("sign_in"));

    }
}
