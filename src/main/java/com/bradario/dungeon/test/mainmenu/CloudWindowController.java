/*
 * Builds the cloud window and wires its buttons to ActionResolver: the account button toggles
 * sign-in, the saves button opens the cloud save UI and the record button opens the video overlay.
 * The window's account state is read from ActionResolver at construction and again before each
 * display. When GameManager reports that a relogin is needed and the user is signed in, show()
 * signs out first. In that case it displays the window only from the sign-out callback, after the
 * account change has completed.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.cloud.CloudWindow;

/** Cоздает и заполняет логикой cloudWindow, а также взаимодейсвует с ActionResolver */
public class CloudWindowController {
    public CloudWindow cloudWindow;

    public CloudWindowController() {
        cloudWindow = new CloudWindow();
        updateState();

        cloudWindow.changeAccount.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The account label is updated only in the completion callbacks, after sign-in or
                // sign-out reports back, not at click time.
                if (ActionResolver.isSignIn()) {
                    ActionResolver.signOut(new Runnable() {
                        @Override
                        public void run() {
                            cloudWindow.setAccountState(false);
                        }
                    });
                } else {
                    ActionResolver.signIn(new Runnable() {
                        @Override
                        public void run() {
                            cloudWindow.setAccountState(true);
                        }
                    });
                }
            }
        });

        cloudWindow.seeMySaves.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ActionResolver.showCloudSaveUI();
            }
        });

        cloudWindow.recordVideoBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ActionResolver.showVideoOverlay();
            }
        });

    }

    /**
     * Принимает необходимость перезахода в gpgs, обновляет состояние и показывает окно.
     */
    private void acceptLoginAndShowWindow() {
        GameManager.getInstance().acceptGpgsNeedRelogin();
        // Refreshing here makes a window shown after a forced sign-out display the signed-out
        // state.
        updateState();
        cloudWindow.show();
    }

    private void updateState() {
        cloudWindow.setAccountState(ActionResolver.isSignIn());
    }

    /**
     * Если нужен перезаход и пользователь авторизован, сперва выходит из аккаунта, затем показывает окно; иначе сразу показывает окно.
     */
    public void show() {
        boolean needRelogin = GameManager.getInstance().isGpgsNeedRelogin();
        boolean isLogged = ActionResolver.isSignIn();
        // A relogin request while signed out needs no sign-out; acceptLoginAndShowWindow still
        // acknowledges the request.
        boolean needRestartSignIn = needRelogin && isLogged;
        if (needRestartSignIn) {
            ActionResolver.signOut(new Runnable() {
                @Override
                public void run() {
                    acceptLoginAndShowWindow();
                }
            });
        } else {
            acceptLoginAndShowWindow();
        }
    }
}
