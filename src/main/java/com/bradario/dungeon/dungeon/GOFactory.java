/*
 * Builds the game's objects by creating a named GameObject and attaching behaviors for body, image
 * or skeleton, movement and logic. Most projectile, pickup and effect builders ask
 * GameObject.create for a pooled object. When fromPool is set they fetch the behaviors already on
 * it; otherwise they add fresh ones. Both paths then reset per-use values such as texture, damage,
 * position or direction, so values handed only to a behavior's constructor reach just the object's
 * first build. Heroes, monsters, bosses, pets, the dungeon, the menu ball and the worker are built
 * with the one-argument create, one behavior after another.
 */
package com.bradario.dungeon.dungeon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.CloudsBehaviour;
import com.bradario.dungeon.dungeon.behaviors.CoinBehavior;
import com.bradario.dungeon.dungeon.behaviors.HashBehavior;
import com.bradario.dungeon.dungeon.behaviors.HpPotionBehavior;
import com.bradario.dungeon.dungeon.behaviors.ImageBehavior;
import com.bradario.dungeon.dungeon.behaviors.MiningBeh;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.behaviors.ThingDropBehavior;
import com.bradario.dungeon.dungeon.behaviors.activeskills.DronSkillBehavior;
import com.bradario.dungeon.dungeon.behaviors.activeskills.GrenadeSkillBehavior;
import com.bradario.dungeon.dungeon.behaviors.activeskills.KryoGrenadeSkillBehavior;
import com.bradario.dungeon.dungeon.behaviors.activeskills.MineBeh;
import com.bradario.dungeon.dungeon.behaviors.activeskills.TeleportBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.spider.SneakySpiderBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.spider.SpiderAcidBulletBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.spider.SpiderWebBulletBehavior;
import com.bradario.dungeon.dungeon.behaviors.dungeonlogic.DungeonHellLogic;
import com.bradario.dungeon.dungeon.behaviors.dungeonlogic.DungeonNormalLogic;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroAimSpriteBehavior;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroHandling;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroWeaponController;
import com.bradario.dungeon.dungeon.behaviors.pet.SimplePetBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BowArrowBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BulletBehaviour;
import com.bradario.dungeon.dungeon.behaviors.weapon.BulletHitListener;
import com.bradario.dungeon.dungeon.behaviors.weapon.DamageGrenadeBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.FeedbackBulletBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.FragmentBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.FragmentationGrenadeBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.GrenadeBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.KryoGrenadeBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.PlasmaBullet;
import com.bradario.dungeon.dungeon.behaviors.weapon.RageBullet;
import com.bradario.dungeon.dungeon.behaviors.weapon.RocketBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.physics.Physics;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.GrenadeParameters;
import com.bradario.dungeon.test.mainmenu.BallBehavior;
import com.bradario.dungeon.test.mainmenu.MineViewBehavior;
import com.bradario.dungeon.test.mainmenu.WorkerBeh;
import com.bradario.dungeon.test.missions.FlyTimeMissionBehavior;
import com.bradario.dungeon.test.missions.GameTimeMissionBehavior;
import com.bradario.dungeon.test.missions.RunDistanceMissionBehavior;
import com.bradario.dungeon.test.model.ActiveSkill;
import com.bradario.dungeon.test.model.EActiveSkill;
import com.bradario.dungeon.test.model.MonsterModel;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * All method for create GameObjects.
 */
public class GOFactory {

    /**
     * Picks the skill by its id. MINE becomes its own pooled object, while GRENADE, DRON,
     * KRYO_GRENADE and TELEPORT are attached to the object found under GONames.HERO, so the hero
     * has to exist first. An id matching none of the five branches adds nothing.
     */
    public static void createActiveSkillBehavior(ActiveSkill skill) {
        if (skill.getId().equals(EActiveSkill.MINE)) {
            GameObject go = GameObject.create(EActiveSkill.MINE, true);
            // MineBeh gets the skill only here, so a mine taken from the pool keeps the skill it
            // was first built with.
            if (!go.fromPool) {
                go.addBehavior(new MineBeh(skill));
            }
        } else if (skill.getId().equals(EActiveSkill.GRENADE)) {
            GameObject hero = GameObject.find(GONames.HERO);
            hero.addBehavior(new GrenadeSkillBehavior(skill));
        } else if (skill.getId().equals(EActiveSkill.DRON)) {
            GameObject hero = GameObject.find(GONames.HERO);
            hero.addBehavior(new DronSkillBehavior(skill));
        } else if (skill.getId().equals(EActiveSkill.KRYO_GRENADE)) {
            GameObject hero = GameObject.find(GONames.HERO);
            hero.addBehavior(new KryoGrenadeSkillBehavior(skill));
        } else if (skill.getId().equals(EActiveSkill.TELEPORT)) {
            GameObject hero = GameObject.find(GONames.HERO);
            // TeleportBehavior is built without the skill, so none of the skill's values reach it.
            hero.addBehavior(new TeleportBehavior());
        }
    }

    /**
     * A static body with Physics.zeroMaterial whose border category and mask let heroes, breaking
     * ragdolls, grenades, rockets, drops and bow shots collide with it.
     */
    public static BodyBehavior createBorder(String name, Shape shape) {
        Body body = BodyFactory.create()
                .Type(BodyDef.BodyType.StaticBody)
                .Shape(shape)
                .Mat(Physics.zeroMaterial)
                .Category(CollisionFilter.CAT_BORDER)
                .Mask(CollisionFilter.MASK_BORDER)
                .build();
        GameObject go = GameObject.create(name);
        return go.addBehavior(new BodyBehavior(body));
    }

    /**
     * Built like createMonster and also named GONames.MONSTER, but it ends with the boss behavior
     * that DarkUtils makes from the same MonsterModel.
     */
    public static SimpleBossBehavior createBoss(String type, int level) {
        MonsterModel md = MonsterModel.create(type, level);
        GameObject go = GameObject.create(GONames.MONSTER);
        go.addBehavior(RagdollBehavior.create(AssetPath.MONSTER + md.getSkeleton(),
                CollisionFilter.checkValid(md.getCollisionCategory(), CollisionFilter.CAT_MONSTER),
                CollisionFilter.checkValid(md.getCollisionMask(), CollisionFilter.MASK_MONSTER),
                md.isRagdollInversionX()));
        go.addBehavior(new MovingJumping());
        return go.addBehavior(DarkUtils.createBossBehavior(md));
    }

    public static GameObject createBowArrow(String texture_name, Vector2 startPos, float T_max) {
        GameObject go = GameObject.create(GONames.BOW_ARROW, true);
        BowArrowBehavior arrow;
        // T_max reaches only the BowArrowBehavior constructor, so a pooled arrow keeps the T_max
        // of its first build, while direction and image are reset on both paths.
        if (go.fromPool) {
            arrow = go.getBehavior(BowArrowBehavior.class);
        } else {
            arrow = go.addBehavior(new BowArrowBehavior(T_max));
        }
        // The startPos argument is what setShootDir receives.
        arrow.setShootDir(startPos);
        arrow.setActorImage(texture_name);
        return go;
    }

    public static GameObject createBullet(String textureName, float damage, Vector2 from, Vector2 direction
            , float range, boolean isHero) {
        GameObject go = GameObject.create(GONames.BULLET, true);
        ImageBehavior ib;
        BulletBehaviour bb;
        if (go.fromPool) {
            ib = go.getBehavior(ImageBehavior.class);
            bb = go.getBehavior(BulletBehaviour.class);
        } else {
            ib = go.addBehavior(new ImageBehavior(textureName));
            bb = go.addBehavior(new BulletBehaviour());
        }
        // Setting the texture again covers the pooled path, where the actor still has the previous
        // shot's texture; a fresh bullet simply gets the same name twice.
        ib.getActor().set(textureName);
        // Damage, origin, direction, range and the hero flag are handed over on every call,
        // whether the bullet is fresh or pooled.
        bb.set(damage, from, direction, range, isHero);
        return go;
    }

    public static CloudsBehaviour createClouds() {
        // Created with pooling off under the literal name CLOUDS.
        GameObject go = GameObject.create("CLOUDS", false);
        return go.addBehavior(new CloudsBehaviour());
    }

    public static GameObject createCoin(Vector2 pos, int value) {
        GameObject go = GameObject.create(GONames.COIN, true);
        CoinBehavior cb;
        if (go.fromPool) {
            cb = go.getBehavior(CoinBehavior.class);
        } else {
            cb = go.addBehavior(new CoinBehavior());
        }
        // The BodyBehavior is fetched here, never added, so the object must already carry one on
        // both paths. The coin is moved to pos and its value reset on each call.
        go.getBehavior(BodyBehavior.class).setWorldPosition(pos);
        cb.setCoinValue(value);
        return go;
    }

    public static GameObject createDamageGrenade(String textureName, float damage, float kaboomSize,
                                                 float timeToAttract, float attractionSpeed,
                                                 float explosionPower) {
        GameObject go = GameObject.create(GONames.GRENADE, true);
        ImageBehavior ib;
        DamageGrenadeBehavior kgb;
        if (go.fromPool) {
            ib = go.getBehavior(ImageBehavior.class);
            kgb = go.getBehavior(DamageGrenadeBehavior.class);
        } else {
            ib = go.addBehavior(new ImageBehavior(textureName));
            // timeToAttract, attractionSpeed and explosionPower go only to this constructor, so a
            // pooled grenade keeps those from its first build, while damage and kaboom size are
            // set on every call.
            kgb = go.addBehavior(new DamageGrenadeBehavior(timeToAttract, attractionSpeed, explosionPower));
        }
        ib.getActor().set(textureName);
        kgb.setDamage(damage);
        kgb.setKaboomSize(kaboomSize);
        return go;
    }

    public static GameObject createDrop(Vector2 pos, ThingModel md, String who) {
        GameObject go = GameObject.create(GONames.DROP, true);
        ThingDropBehavior tdb;
        if (go.fromPool) {
            tdb = go.getBehavior(ThingDropBehavior.class);
        } else {
            tdb = go.addBehavior(new ThingDropBehavior());
        }
        // Position, dropped thing and the name of whoever dropped it are set on every call, so a
        // pooled drop carries only the new values.
        go.getBehavior(BodyBehavior.class).setWorldPosition(pos);
        tdb.setThing(md);
        tdb.setWhoDropped(who);
        return go;
    }

    /**
     * Adds camera, game-time mission and mining behaviors before the dungeon logic that is
     * returned; world width and height go only to CameraFollow.
     */
    public static DungeonNormalLogic createDungeon(float worldWidth, float worldHeight) {
        GameObject dungeonGO = GameObject.create(GONames.MAIN);
        dungeonGO.addBehavior(new CameraFollow(worldWidth, worldHeight));
        dungeonGO.addBehavior(new GameTimeMissionBehavior());
        dungeonGO.addBehavior(new MiningBeh());
        DungeonData dungeonData = DungeonData.INS;

        // The logic type comes from the shared DungeonData.INS: type 2 gives DungeonHellLogic, and
        // any other value gives DungeonNormalLogic. Since both are returned as DungeonNormalLogic,
        // the hell logic must be a subtype of it.
        if (dungeonData.type == 2) return dungeonGO.addBehavior(new DungeonHellLogic(dungeonData));
        else return dungeonGO.addBehavior(new DungeonNormalLogic(dungeonData));
    }

    public static GameObject createFeedbackBullet(String textureName,
                                                  float damage,
                                                  Vector2 from,
                                                  Vector2 direction,
                                                  float range,
                                                  boolean isHero,
                                                  BulletHitListener listener) {
        GameObject go = GameObject.create(GONames.FEED_BACK_BULLET, true);
        ImageBehavior ib;
        FeedbackBulletBehavior bb;
        if (go.fromPool) {
            ib = go.getBehavior(ImageBehavior.class);
            bb = go.getBehavior(FeedbackBulletBehavior.class);
        } else {
            ib = go.addBehavior(new ImageBehavior(textureName));
            bb = go.addBehavior(new FeedbackBulletBehavior());
        }
        ib.getActor().set(textureName);
        // Centering the origin on every call keeps the actor's rotation and scaling about its
        // center for fresh and pooled bullets alike.
        ib.getActor().setOrigin(Align.center);
        // The listener is set on each call, fresh or pooled, before set hands over the shot
        // values.
        bb.setListener(listener);
        bb.set(damage, from, direction, range, isHero);
        return go;
    }

    public static GameObject createFragmentationGrenade(GrenadeParameters params, float damage) {
        GameObject go = GameObject.create(GONames.FRAGMENTATION_GRENADE, true);
        ImageBehavior ib;
        FragmentationGrenadeBehavior kgb;
        if (go.fromPool) {
            ib = go.getBehavior(ImageBehavior.class);
            kgb = go.getBehavior(FragmentationGrenadeBehavior.class);
        } else {
            ib = go.addBehavior(new ImageBehavior(params.grenadeTextureName));
            // Damage and params reach the constructor here and also init below. Because init runs
            // on both paths, a pooled grenade gets the new values too.
            kgb = go.addBehavior(new FragmentationGrenadeBehavior(damage, params));
        }
        ib.getActor().set(params.grenadeTextureName);
        kgb.init(damage, params);
        return go;
    }

    public static GameObject createGrenadeFragment(String textureName, float damage, float range) {
        GameObject go = GameObject.create(GONames.GRENADE_FRAGMENT, true);
        ImageBehavior ib;
        FragmentBehavior fb;
        if (go.fromPool) {
            ib = go.getBehavior(ImageBehavior.class);
            fb = go.getBehavior(FragmentBehavior.class);
        } else {
            ib = go.addBehavior(new ImageBehavior(textureName));
            // Range goes only to the FragmentBehavior constructor, so a pooled fragment keeps the
            // range of its first build; damage is set on every call.
            fb = go.addBehavior(new FragmentBehavior(range));
        }
        ib.getActor().set(textureName);
        fb.setDamage(damage);
        return go;
    }

    public static BodyBehavior createGround(Shape shape) {
        // A restitution of 1 is the Box2D value for a fully elastic bounce, and a friction of 0.01
        // lets bodies slide along the ground almost freely.
        final float density = 1f, restitution = 1f, friction = 0.01f;

        Body body = BodyFactory.create()
                .Type(BodyDef.BodyType.StaticBody)
                .Shape(shape)
                .Mat(density, restitution, friction)
                .Category(CollisionFilter.CAT_GROUND)
                .Mask(CollisionFilter.MASK_GROUND)
                .build();


        // The ground mask admits monsters, heroes, breaking ragdolls, grenades, rockets, pets,
        // drops and bow shots, but not normal ragdolls or worms.
        return GameObject.create(GONames.GROUND).addBehavior(new BodyBehavior(body));
    }

    public static GameObject createHash(Vector2 pos, int value) {
        GameObject go = GameObject.create(GONames.HASH, true);
        HashBehavior hBeh;
        if (go.fromPool) {
            hBeh = go.getBehavior(HashBehavior.class);
        } else {
            hBeh = go.addBehavior(new HashBehavior());
        }
        // As with coins, the BodyBehavior is looked up rather than added, so it must already be on
        // the object; position and hash value are reset on each call.
        go.getBehavior(BodyBehavior.class).setWorldPosition(pos);
        hBeh.setHashValue(value);
        return go;
    }

    /**
     * Adds the ragdoll with hero category and mask first, then movement, handling, hero logic,
     * weapon control, two mission trackers and the aim sprite. The object is named GONames.HERO,
     * which is the name createActiveSkillBehavior looks up.
     */
    public static GameObject createHero(String skinName) {
        GameObject go = GameObject.create(GONames.HERO);
        go.addBehavior(RagdollBehavior.create(skinName, CollisionFilter.CAT_HERO, CollisionFilter.MASK_HERO, false));
        go.addBehavior(new MovingJumping());
        go.addBehavior(new HeroHandling());
        go.addBehavior(new SimpleHeroBehavior());
        go.addBehavior(new HeroWeaponController());
        go.addBehavior(new RunDistanceMissionBehavior());
        go.addBehavior(new FlyTimeMissionBehavior());
        go.addBehavior(new HeroAimSpriteBehavior());

        return go;
    }

    /**
     * Uses the skin of the hero held by the GameManager singleton.
     */
    public static GameObject createHero() {
        return createHero(GameManager.getInstance().getHero().getSkin());
    }

    public static GameObject createHpPotion(Vector2 position) {
        GameObject go = GameObject.create(GONames.HP_POTION, true);
        HpPotionBehavior hpB;
        if (go.fromPool) {
            hpB = go.getBehavior(HpPotionBehavior.class);
        } else {
            hpB = go.addBehavior(new HpPotionBehavior());
        }
        // Only the position is reset when a pooled potion is reused; the HpPotionBehavior is just
        // ensured present.
        go.getBehavior(BodyBehavior.class).setWorldPosition(position);
        return go;
    }

    public static GameObject createKryoGrenade(String textureName, float kaboomSize,
                                               float timeToAttract, float attractionSpeed,
                                               float explosionPower) {
        GameObject go = GameObject.create(GONames.KRYO_GRENADE, true);
        ImageBehavior ib;
        // Declared as GrenadeBehavior, so KryoGrenadeBehavior is a subtype of it. The timing and
        // power values go only to the constructor, so a pooled grenade keeps those from its first
        // build, and only its texture and kaboom size are refreshed.
        GrenadeBehavior kgb;
        if (go.fromPool) {
            ib = go.getBehavior(ImageBehavior.class);
            kgb = (KryoGrenadeBehavior) go.getBehavior(KryoGrenadeBehavior.class);
        } else {
            ib = go.addBehavior(new ImageBehavior(textureName));
            kgb = (KryoGrenadeBehavior) go.addBehavior(new KryoGrenadeBehavior(timeToAttract, attractionSpeed, explosionPower));
        }
        ib.getActor().set(textureName);
        kgb.setKaboomSize(kaboomSize);
        return go;
    }

    public static GameObject createMenuBall(GameObject target) {
        GameObject go = GameObject.create(GONames.MENU_BALL);
        // Not pooled, and the image name is fixed.
        go.addBehavior(new ImageBehavior("menu_ball"));
        go.addBehavior(new BallBehavior(target));
        return go;
    }

    /**
     * Mirrors createHero with the stored skin, except that its SimpleHeroBehavior overrides
     * pushHeroToFront with an empty body and no HeroAimSpriteBehavior is added.
     */
    public static GameObject createMenuHero() {
        String skinName = GameManager.getInstance().getHero().getSkin();
        GameObject go = GameObject.create(GONames.HERO);
        go.addBehavior(RagdollBehavior.create(skinName, CollisionFilter.CAT_HERO, CollisionFilter.MASK_HERO, false));
        go.addBehavior(new MovingJumping());
        go.addBehavior(new HeroHandling());
        go.addBehavior(new SimpleHeroBehavior() {
            @Override
            public void pushHeroToFront() {
            }
        });
        go.addBehavior(new HeroWeaponController());
        go.addBehavior(new RunDistanceMissionBehavior());
        go.addBehavior(new FlyTimeMissionBehavior());
        return go;
    }

    public static GameObject createMineView() {
        GameObject go = GameObject.create(GONames.MENU_MINE, true);
        // Behaviors are added only on a fresh build and nothing is reset, so a pooled mine view
        // comes back as it was left.
        if (!go.fromPool) {
            go.addBehavior(new SkeletonBehavior(AssetPath.OTHER + "mine"));
            go.addBehavior(new MineViewBehavior());
        }
        return go;
    }

    public static SimpleMonsterLogic createMonster(String type, int level) {
        MonsterModel md = MonsterModel.create(type, level);
        GameObject go = GameObject.create(GONames.MONSTER);
        // A category or mask below -1 from the model falls back to CAT_MONSTER or MASK_MONSTER.
        // For example, a model mask of -2 becomes ground, grenade and rocket (0x4 | 0x40 | 0x80 =
        // 0xC4).
        go.addBehavior(RagdollBehavior.create(AssetPath.MONSTER + md.getSkeleton(),
                CollisionFilter.checkValid(md.getCollisionCategory(), CollisionFilter.CAT_MONSTER),
                CollisionFilter.checkValid(md.getCollisionMask(), CollisionFilter.MASK_MONSTER),
                md.isRagdollInversionX()));
        go.addBehavior(new MovingJumping());

        // Returns the logic behavior DarkUtils builds from the model, not the GameObject.
        return go.addBehavior(DarkUtils.createMonsterBehavior(md));
    }

    public static SimplePetBehavior createPet(ThingModel md) {
        GameObject go = GameObject.create(GONames.PET);
        // The pet gets CAT_PET and MASK_PET, and that mask holds only ground, so under the two-way
        // rule the pet touches nothing but the ground.
        go.addBehavior(DarkUtils.addSkeletonBehaviorWithBB(go, AssetPath.PET + md.getId(), CollisionFilter.CAT_PET, CollisionFilter.MASK_PET));
        go.addBehavior(new MovingJumping());
        return go.addBehavior(DarkUtils.createPetBehavior(md));
    }

    public static SkeletonBehavior createPlasmaBullet(String skinName, float damage, Vector2 from, Vector2 direction
            , float range, boolean isHero) {
        // The GameObject is named after the skin rather than a GONames constant, and the same name
        // goes to SkeletonBehavior.
        GameObject go = GameObject.create(skinName, true);
        SkeletonBehavior sb;
        PlasmaBullet bb;
        if (go.fromPool) {
            sb = go.getBehavior(SkeletonBehavior.class);
            bb = go.getBehavior(PlasmaBullet.class);
        } else {
            sb = go.addBehavior(new SkeletonBehavior(skinName));
            bb = go.addBehavior(new PlasmaBullet());
        }
        bb.set(damage, from, direction, range, isHero);
        // init follows set on every call, fresh or pooled, so whatever it prepares comes after the
        // shot values are in place.
        bb.init();
        return sb;
    }

    public static SkeletonBehavior createRageBullet(String skinName, float damage, Vector2 from, Vector2 direction
            , float range, boolean isHero) {
        GameObject go = GameObject.create(skinName, true);
        SkeletonBehavior sb;
        RageBullet bb;
        if (go.fromPool) {
            sb = go.getBehavior(SkeletonBehavior.class);
            bb = go.getBehavior(RageBullet.class);
        } else {
            sb = go.addBehavior(new SkeletonBehavior(skinName));
            bb = go.addBehavior(new RageBullet());
        }
        // Unlike createPlasmaBullet, no init follows set here, and the skeleton behavior is what
        // gets returned.
        bb.set(damage, from, direction, range, isHero);
        return sb;
    }

    public static GameObject createRocket(WeaponBehavior weapon) {
        GameObject go = GameObject.create(GONames.ROCKET, true);
        if (!go.fromPool) {
            // The weapon goes only to RocketBehavior's constructor and nothing is reset, so a
            // pooled rocket stays tied to the weapon it was first built for.
            go.addBehavior(new ImageBehavior("rocket"));
            go.addBehavior(new RocketBehavior(weapon));
        }
        return go;
    }

    public static SpiderAcidBulletBehavior createSpiderAcidBullet(String name, float damage, Vector2 from, Vector2 direction, float range, boolean playerBullet
            , SneakySpiderBehavior spider, float explosionRadius) {
        GameObject go = GameObject.create(name, true);
        SkeletonBehavior sb;
        SpiderAcidBulletBehavior bb;
        if (go.fromPool) {
            sb = go.getBehavior(SkeletonBehavior.class);
            bb = go.getBehavior(SpiderAcidBulletBehavior.class);
        } else {
            sb = go.addBehavior(new SkeletonBehavior(name));
            bb = go.addBehavior(new SpiderAcidBulletBehavior());
        }
        // The shot values arrive through set, then the spider and explosion radius through
        // setNewParams, on every call; the bullet behavior is returned, not the skeleton.
        bb.set(damage, from, direction, range, playerBullet);
        bb.setNewParams(spider, explosionRadius);
        return bb;
    }

    public static SpiderWebBulletBehavior createSpiderWebBullet(String name, float damage, Vector2 from, Vector2 direction, float range, boolean playerBullet
            , SneakySpiderBehavior spider, float explosionRadius) {
        GameObject go = GameObject.create(name, true);
        SkeletonBehavior sb;
        SpiderWebBulletBehavior bb;
        if (go.fromPool) {
            sb = go.getBehavior(SkeletonBehavior.class);
            bb = go.getBehavior(SpiderWebBulletBehavior.class);
        } else {
            sb = go.addBehavior(new SkeletonBehavior(name));
            bb = go.addBehavior(new SpiderWebBulletBehavior());
        }
        // Same sequence as the acid bullet, with SpiderWebBulletBehavior in its place.
        bb.set(damage, from, direction, range, playerBullet);
        bb.setNewParams(spider, explosionRadius);
        return bb;
    }

    public static WorkerBeh createWorker(Vector2 start_pos, Vector2 mine_pos, DarkGroup deposit) {
        GameObject go = GameObject.create(GONames.WORKER);
        // Unpooled. The skeleton path joins AssetPath.OTHER with a fixed name, and the start
        // position, mine position and deposit group all go to WorkerBeh.
        go.addBehavior(new SkeletonBehavior(AssetPath.OTHER + "stickman_mining"));
        return go.addBehavior(new WorkerBeh(start_pos, mine_pos, deposit));
    }
}
