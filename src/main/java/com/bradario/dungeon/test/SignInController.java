/*
 * Binds a button to the platform sign-in state. create stores the button and attaches a click
 * handler that signs in or out. update rewrites the button label from the current state. create
 * must run before update, since update writes to the stored button.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.localization2.Translator;

public class SignInController {
    /**
     * Stays null until create runs; update dereferences it.
     */
    public DarkButton changeAccount;

    public void create(DarkButton btn) {
        changeAccount = btn;
        // The branch follows the state at click time. Both callbacks call update(), which checks
        // isSignedIn() again, so the label matches the real outcome even if the toggle failed.
        changeAccount.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (PlatformServices.isSignedIn())
                    PlatformServices.signOut(new Runnable() {
                        @Override
                        public void run() {
                            SignInController.this.update();
                        }
                    });
                else
                    PlatformServices.signIn(new Runnable() {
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
        // Queries the platform each time; nothing is cached here.
        return PlatformServices.isSignedIn();
    }

    public void update() {
        // The label names the available action rather than the current state: when signed in, it
        // shows the "sign_out" translation.
        if (PlatformServices.isSignedIn()) {
            changeAccount.setText(Translator.translate("sign_out"));
        } else
            changeAccount.setText(Translator.translate("sign_in"));

    }
}
