package com.bradario.dungeon.test.rating;

import com.talmetec.Analytic;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.translation.Tr;

/**
 * Диалог, который просит оценить игру.
 */
public class RatingWindow extends DarkGroup {
    public static String TAG = "LangSelectWindow";

    private static String RATE_URL = "http://rating.example/app";

    private DarkImage back, blackQuad;

    private GameManager gameMan;

    protected Label title, text;

    public DarkButton no, yes, never, later;

    protected SpineSkeletonActor cat;


    public RatingWindow() {
        super(700, 400);

        gameMan = GameManager.getInstance();
        setName(TAG);

        // A full-screen dark quad centered on the dialog. It is added first so that it covers
        // everything behind the window.
        blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

        title = new Label(Tr.get("mururu"), LabelStyles.showcard_gothicoutline25);
        title.setAlignment(Align.top);
        title.setPosition(getWidth() / 2, getHeight() - 30, Align.top);

        text = new Label("Like game?", LabelStyles.showcard_gothicoutline25);
        text.setAlignment(Align.center);
        text.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        never = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("never"));
        later = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("later"));
        yes = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("yes"));
        no = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("no"));

        addActor(blackQuad);
        addActor(back);
        addActor(title);
        addActor(text);

        addActor(never);
        addActor(later);
        addActor(yes);
        addActor(no);

        // The cat is added last so that it draws above the buttons.
        cat = SpineSkeletonActor.create(AssetPath.PET + "caty");
        addActor(cat);
        cat.playAnimation("idle", true);

        // The window starts hidden. yes has no click listener until show sets up the first step.
        hide();

        never.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameMan.setRatingState(GameManager.RATING_NEVER);
                hide();
                Analytic.ins.RatingDialog2Never();
            }
        });

        later.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Later keeps the dialog eligible at the next battle multiple.
                gameMan.setRatingState(GameManager.RATING_LATER);
                hide();
                Analytic.ins.RatingDialog2Later();
            }
        });

        no.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameMan.setRatingState(GameManager.RATING_NEVER);
                hide();
                Analytic.ins.RatingDialog1No();
            }
        });
    }

    /**
     * The first step's yes only moves on to the second step and records no rating state.
     */
    private ClickListener yesFirstStep = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            showSecondStep();
            Analytic.ins.RatingDialog1Yes();
        }
    };

    private ClickListener yesSecondStep = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            Gdx.net.openURI(RATE_URL);
            // The state is set to never after the page opens, so the dialog is not offered again.
            gameMan.setRatingState(GameManager.RATING_NEVER);
            hide();
            Analytic.ins.RatingDialog2Yes();
        }
    };

    private void showSecondStep() {
        never.setVisible(true);
        later.setVisible(true);
        yes.setVisible(true);
        no.setVisible(false);

        text.setText(Tr.get("rate_step2"));

        never.setPosition(30, 30, Align.bottomLeft);
        later.setPosition(getWidth() / 2, 30, Align.bottom);
        yes.setPosition(getWidth() - 30, 30, Align.bottomRight);
        // yes is reused in both steps, so all its listeners are cleared before the new one is
        // added. Otherwise both step actions would fire.
        yes.clearListeners();
        yes.addListener(yesSecondStep);

        updateCatAndYesBtnPosition();
    }

    @Override
    public void show() {
        // Every show starts again at the first step.
        super.show();

        showFirstStep();
    }

    protected void showFirstStep() {
        never.setVisible(false);
        later.setVisible(false);
        yes.setVisible(true);
        no.setVisible(true);

        text.setText(Tr.get("rate_step1"));

        yes.clearListeners();
        yes.addListener(yesFirstStep);

        no.setPosition(getWidth() * 0.25f, 30, Align.bottom);
        yes.setPosition(getWidth() * 0.75f, 30, Align.bottom);

        updateCatAndYesBtnPosition();
    }

    protected void updateCatAndYesBtnPosition() {
        // This must run after yes is placed. The cat stands on the button, 20 units left of its
        // center and sunk 20 units into its top.
        cat.setPosition(yes.getX(Align.center) - 20, yes.getY(Align.top) - 20, Align.bottom);
    }
}
