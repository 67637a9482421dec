/*
 * Builds game entities as GameObjects with behaviors attached: projectiles, pickups, grenades,
 * monsters, pets, the hero, menu props, static physics bodies and the dungeon controller. Most
 * builders call GameObject.create with the pooling flag and branch on fromPool. A reused object
 * already carries its behaviors, which are looked up by class, while a new one gets them added.
 * Per-spawn values such as position, texture or target are then set in both branches, so values
 * passed only to a behavior's constructor reach newly made objects alone. Some builders return the
 * GameObject and others the main behavior, so callers hold different handles.
 */
package com.bradario.dungeon.spawn;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.GrenadeData;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.ActiveSkillIds;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.mine.CoinFlight;
import com.bradario.dungeon.mine.GoodBoyBehaviour;
import com.bradario.dungeon.mine.StickmanController;
import com.bradario.dungeon.mission.MissionTimer;
import com.bradario.dungeon.mission.MissionTracker;
import com.bradario.dungeon.mission.PeriodicReward;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.physics.PhysicsWorld;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.AudioBinding;
import com.bradario.dungeon.entity.BitcoinCollectible;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.CloudBackground;
import com.bradario.dungeon.entity.CrystalCollectible;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.HealthCollectible;
import com.bradario.dungeon.entity.ItemPickup;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.SpriteHolder;
import com.bradario.dungeon.e.e.aim.AimMarker;
import com.bradario.dungeon.e.e.aim.AimModeController;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.spider.SpiderBoss;
import com.bradario.dungeon.spider.SpiderDrop;
import com.bradario.dungeon.spider.SpiderSpitter;
import com.bradario.dungeon.enemy.behavior.EnemyBehavior;
import com.bradario.dungeon.skills.AirStrike;
import com.bradario.dungeon.skills.Drone;
import com.bradario.dungeon.skills.Explosion;
import com.bradario.dungeon.skills.GrenadeSkill;
import com.bradario.dungeon.skills.KryoGrenadeSkill;
import com.bradario.dungeon.e.e.wave.BossWave;
import com.bradario.dungeon.e.e.wave.WaveController;
import com.bradario.dungeon.entity.weapon.BeamBehavior;
import com.bradario.dungeon.entity.weapon.BlastBehavior;
import com.bradario.dungeon.entity.weapon.BowWeapon;
import com.bradario.dungeon.entity.weapon.CallbackBeamBehavior;
import com.bradario.dungeon.entity.weapon.DetonatorBehavior;
import com.bradario.dungeon.entity.weapon.ExplosionBehavior;
import com.bradario.dungeon.entity.weapon.FlyingBehavior;
import com.bradario.dungeon.entity.weapon.GunWeapon;
import com.bradario.dungeon.entity.weapon.HitCallback;
import com.bradario.dungeon.entity.weapon.KnockbackBehavior;
import com.bradario.dungeon.entity.weapon.KryoExplosion;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.entity.weapon.ScatterEffect;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.util.GameUtils;

//Cоздание различной графики
//Создание логики айтемов
public class EntityFactory {
    public static GameObject createRocket(WeaponBehavior weapon) {
        // The weapon argument only reaches a newly created rocket; a pooled one comes back
        // unchanged, with the ExplosionBehavior it was first built with.
        GameObject go = GameObject.create(GameIds.rocketName, true);
        if (go.fromPool) {
            return go;
        }

        go.addBehavior(new SpriteHolder("rocket"));
        go.addBehavior(new ExplosionBehavior(weapon));

        return go;
    }

    public static SpiderDrop createSpiderDrop(String animationName, float flightSpeed, Vector2 startPosition,
                                                Vector2 velocityVector, float groundY, boolean targetIsActive,
                                                SpiderBoss boss, float removeTime) {
        // The animation name is also the object name given to create, so a reused object is
        // expected to already hold both AnimatedView and SpiderDrop.
        GameObject go = GameObject.create(animationName, true);
        AnimatedView animatedView;
        SpiderDrop spiderDrop;
        if(go.fromPool) {
            animatedView = go.getBehavior(AnimatedView.class);
            spiderDrop = go.getBehavior(SpiderDrop.class);
        }else{
            animatedView= go.addBehavior(new AnimatedView(animationName));
            spiderDrop = go.addBehavior(new SpiderDrop());

        }
        // start sets the flight (speed, start point, velocity, ground height) before init links
        // the boss and removal time; both run on new and reused drops alike, so each spawn gets
        // this call's values.
        spiderDrop.start(flightSpeed, startPosition, velocityVector,  groundY,  targetIsActive);
        spiderDrop.init(boss, removeTime);


        // Hands back the behavior rather than the GameObject.
        return spiderDrop;
    }

    /**
     * Same pooling pattern as createSpiderDrop, but with a SpiderSpitter behavior.
     */
    public static SpiderSpitter createSpiderSpitter(String animationName, float flightSpeed, Vector2 startPosition,
                                                      Vector2 velocityVector, float groundY, boolean targetIsActive,
                                                      SpiderBoss boss, float removeTime) {
        GameObject go = GameObject.create(animationName, true);
        AnimatedView animatedView;
        SpiderSpitter spiderSpitter;
        if(go.fromPool) {
            animatedView = go.getBehavior(AnimatedView.class);
            spiderSpitter = go.getBehavior(SpiderSpitter.class);
        }else{
            animatedView= go.addBehavior(new AnimatedView(animationName));
            spiderSpitter = go.addBehavior(new SpiderSpitter());

        }
        // As with the drop, start runs before init on every spawn, so flight data and the boss
        // link are set again even on a reused spitter.
        spiderSpitter.start(flightSpeed, startPosition, velocityVector,  groundY,  targetIsActive);
        spiderSpitter.init(boss, removeTime);

        return spiderSpitter;
    }

    public static CoinFlight createMiningWorker(Vector2 startPosition, Vector2 endPosition, BaseGroup mainGroup) {
        // Uses the single-argument create and never checks fromPool, so both behaviors are added
        // on every call.
        GameObject go = GameObject.create(GameIds.workerName);

        go.addBehavior(new AnimatedView(AssetPaths.otherDir + "stickman_mining"));
        // CoinFlight receives both end points and the group it works in; the method returns this
        // behavior, not the object.
        CoinFlight behavior = new CoinFlight(startPosition, endPosition, mainGroup);
        go.addBehavior(behavior);

        return behavior;
    }

    public static void attachItemEffect(ActiveSkill itemModel) {
        // Dispatches on the skill id; an id that matches none of the five branches attaches
        // nothing.
        if (itemModel.getId().equals(ActiveSkillIds.mineId)) {
            GameObject go = GameObject.create(ActiveSkillIds.mineId, true);
            // A reused mine returns early because it already carries the Explosion from its first
            // creation, so itemModel is ignored in that case.
            if(go.fromPool)return;
            go.addBehavior(new Explosion(itemModel));
        }

        else if (itemModel.getId().equals(ActiveSkillIds.grenadeId)) {
            // The grenade, drone, kryo grenade and teleport branches all attach to the object
            // found by the hero name, so the hero must already exist when this runs.
            GameObject.find(GameIds.heroName).addBehavior(new GrenadeSkill(itemModel));
        }

        else if (itemModel.getId().equals(ActiveSkillIds.droneId)) {
            GameObject.find(GameIds.heroName).addBehavior(new Drone(itemModel));
        }

        else if (itemModel.getId().equals(ActiveSkillIds.kryoGrenadeId)) {
            GameObject.find(GameIds.heroName).addBehavior(new KryoGrenadeSkill(itemModel));
        }
        else if (itemModel.getId().equals(ActiveSkillIds.teleportId)) {
            // The teleport id attaches AirStrike, which is built without the item model.
            GameObject.find(GameIds.heroName).addBehavior(new AirStrike());
        }
    }

    /**
     * Builds a static Box2D body from the given shape with the default material, then wraps it in
     * a PhysicsBodyActor on a new object named by id.
     */
    public static PhysicsBodyActor createStaticBody(String id, Shape shape) {
        BodyBuilder builder = BodyBuilder.create();
        builder.setBodyType(BodyDef.BodyType.StaticBody);
        builder.setShape(shape);
        builder.setMaterial(PhysicsWorld.defaultMaterial);
        // collision category and mask bits
        builder.setCategoryBits((short) 8);
        builder.setMaskBits((short) 1762);

        Body b = builder.build();

        GameObject go = GameObject.create(id);
        PhysicsBodyActor physicsBodyActor = new PhysicsBodyActor(b);
        go.addBehavior(physicsBodyActor);
        return physicsBodyActor;
    }

    /**
     * When the model's collision category or mask is below -1, Skeleton gets 1 or 196 in its place.
     */
    public static GroundMonsterBehavior createMonsterEntity(String key, int level) {
        MonsterModel model = MonsterModel.create(key, level);

        GameObject gameObject = GameObject.create(GameIds.monsterName);
        gameObject.addBehavior(Skeleton.create(AssetPaths.monsterDir + model.getKey(),
                ShortUtils.orDefaultIfInvalid(model.getCollisionCategory(), (short) 1),
                ShortUtils.orDefaultIfInvalid(model.getCollisionMask(), (short) 196),
                model.isRagdollInversionX()));
        // Monsters get the same PlayerMotor class the hero uses.
        gameObject.addBehavior(new PlayerMotor());
        // createEnemy builds the AI from the same model that shaped the skeleton; it is attached
        // after Skeleton and PlayerMotor and is what the caller receives.
        GroundMonsterBehavior groundMonsterBehavior = GameUtils.createEnemy(model);

        gameObject.addBehavior(groundMonsterBehavior);

        return groundMonsterBehavior;
    }

    public static GameObject createBowArrow(String arrow, Vector2 currVec, float arrowVelocity) {
        // arrowVelocity is passed only to a new BowWeapon's constructor, so a reused arrow keeps
        // its first velocity, while force and texture are set on every spawn.
        GameObject go = GameObject.create(GameIds.bowArrowName, true);
        BowWeapon behavior;
        if (go.fromPool) {
            behavior = go.getBehavior(BowWeapon.class);
        } else {
            behavior = new BowWeapon(arrowVelocity);
            go.addBehavior(behavior);
        }
        behavior.setForce(currVec);
        behavior.setTextureRegion(arrow);
        return go;

    }

    public static GameObject createBullet(String bulletTexture, float velocity, Vector2 startPosition, Vector2 targetPosition,
                                          float verticalOffset, boolean targetIsActive) {
        // The constructor texture matters only for a new bullet; setTextureRegion below applies
        // bulletTexture every time, so a reused bullet shows the texture of this call.
        GameObject go = GameObject.create(GameIds.bulletName, true);

        SpriteHolder renderBehavior;
        BeamBehavior beamBehavior;



        if(go.fromPool){
            renderBehavior = go.getBehavior(SpriteHolder.class);
            beamBehavior = go.getBehavior(BeamBehavior.class);


        }else {

            renderBehavior = new SpriteHolder(bulletTexture);
            go.addBehavior(renderBehavior);

            beamBehavior = new BeamBehavior();
            go.addBehavior(beamBehavior);
        }

        renderBehavior.getSprite().setTextureRegion(bulletTexture);
        // start takes speed, both end points, the vertical offset and whether the target is
        // active, setting the beam up for this shot.
        beamBehavior.start(velocity, startPosition, targetPosition, verticalOffset, targetIsActive);


        return go;
    }

    public static CloudBackground createClouds() {

        // Created with pooling off and a literal name that is not listed in GameIds.
        GameObject go = GameObject.create("CLOUDS", false);
        CloudBackground backgroundBehavior = new CloudBackground();
        go.addBehavior(backgroundBehavior);
        return backgroundBehavior;
    }

    public static GameObject createCoin(Vector2 position, int amount) {
        // Coins are pooled; position and amount are applied on every spawn, so a reused coin does
        // not keep its old amount.
        GameObject go = GameObject.create(GameIds.coinName, true);

        BitcoinCollectible behavior;
        if(go.fromPool){
            behavior = go.getBehavior(BitcoinCollectible.class);
        }else {
            behavior = new BitcoinCollectible();
            go.addBehavior(behavior);
        }
        // PhysicsBodyActor is not added in this method, so it must already be on the object once
        // BitcoinCollectible is in place; the position is set through it.
        go.getBehavior(PhysicsBodyActor.class).setPositionVector(position);
        behavior.setAmount(amount);

        return go;
    }

    public static GameObject createGrenade(String key, float explosionVelocity, float radius, float xOffset, float yOffset, float scale) {
        // The pooled branch returns early after resetting texture, knockback force and radius;
        // xOffset, yOffset and scale reach KnockbackBehavior only through its constructor, so they
        // apply to newly made grenades only.
        GameObject go = GameObject.create(GameIds.grenadeName, true);


        if(go.fromPool) {
            SpriteHolder renderBehavior = go.getBehavior(SpriteHolder.class);
            KnockbackBehavior beh = go.getBehavior(KnockbackBehavior.class);

            renderBehavior.getSprite().setTextureRegion(key);

            beh.setKnockbackForce(explosionVelocity);
            beh.setRadius(radius);

            return go;
        }



        SpriteHolder renderBehavior = new SpriteHolder(key);
        go.addBehavior(renderBehavior);
        KnockbackBehavior beh = new KnockbackBehavior(xOffset, yOffset, scale);
        go.addBehavior(beh);

        renderBehavior.getSprite().setTextureRegion(key);
        beh.setKnockbackForce(explosionVelocity);
        beh.setRadius(radius);

        return go;
    }

    public static GameObject createDrop(Vector2 position, ThingModel model, String subkey) {
        // The ThingModel, the label from subkey and the position are all set on every spawn; as
        // with coins, the PhysicsBodyActor is expected to be present already.
        GameObject go = GameObject.create(GameIds.dropName, true);
        ItemPickup behavior;
        if(go.fromPool){
            behavior = go.getBehavior(ItemPickup.class);
        }else {
            behavior = new ItemPickup();
            go.addBehavior(behavior);
        }

        go.getBehavior(PhysicsBodyActor.class).setPositionVector(position);
        behavior.setItem(model);
        behavior.setLabel(subkey);

        return go;
    }

    public static WaveController createDungeon(float minX, float maxX) {
        // The main object gets camera following bounded by minX and maxX, periodic rewards and
        // audio before the wave logic is chosen.
        GameObject gameObject = GameObject.create(GameIds.mainName);
        gameObject.addBehavior(new CameraFollower(minX, maxX));
        gameObject.addBehavior(new PeriodicReward());
        gameObject.addBehavior(new AudioBinding());

        // DungeonData.INS is read at call time; type 2 selects BossWave, and any other value, such
        // as 0 or 1, gets a WaveController.
        DungeonData data = DungeonData.INS;
        if(data.type == 2){
            BossWave bossWave = new BossWave(data);
            gameObject.addBehavior(bossWave);
            // Both branches return the attached controller as a WaveController, so a BossWave is
            // used through that type.
            return bossWave;
        }else {
            WaveController resultWave = new WaveController(data);
            gameObject.addBehavior(resultWave);
            return resultWave;
        }
    }

    public static GameObject createFeedbackBullet(String bulletTexture, float velocity, Vector2 startPosition, Vector2 targetPosition,
                                                  float verticalOffset, boolean targetIsActive, HitCallback hitCallback) {
        // Same pooling as createBullet, but with a CallbackBeamBehavior, and the sprite origin is
        // set to the center on every spawn.
        GameObject go = GameObject.create(GameIds.feedbackBulletName, true);

        SpriteHolder holder;
        CallbackBeamBehavior beamBehavior;
        if(go.fromPool){
            holder = go.getBehavior(SpriteHolder.class);
            beamBehavior = go.getBehavior(CallbackBeamBehavior.class);
        }else {
            holder = new SpriteHolder(bulletTexture);
            go.addBehavior(holder);

            beamBehavior = new CallbackBeamBehavior();
            go.addBehavior(beamBehavior);
        }

        holder.getSprite().setTextureRegion(bulletTexture);
        holder.getSprite().setOrigin(Align.center);

        // The callback is stored before start so it is in place once the beam is launched; on a
        // reused bullet this replaces the previous callback.
        beamBehavior.setHitCallback(hitCallback);
        beamBehavior.start(velocity, startPosition, targetPosition, verticalOffset, targetIsActive);

        return go;
    }

    public static GameObject createFragmentationGrenade(GrenadeData data, float eventDelay) {
        // The scatter effect is built with eventDelay and data and then configured with them
        // again, so a reused grenade also gets this call's delay and data.
        GameObject go = GameObject.create(GameIds.fragmentationGrenadeName, true);

        SpriteHolder holder;
        ScatterEffect scatterEffect;

        if (go.fromPool){
            holder = go.getBehavior(SpriteHolder.class);
            scatterEffect = go.getBehavior(ScatterEffect.class);
        }else{
            holder = new SpriteHolder(data.value);
            go.addBehavior(holder);

            scatterEffect = new ScatterEffect(eventDelay, data);
            go.addBehavior(scatterEffect);
        }

        holder.getSprite().setTextureRegion(data.value);
        scatterEffect.configure(eventDelay, data);


        return go;
    }

    public static GameObject createGrenadeFragment(String textureName, float offsetDegrees, float delay) {
        // delay reaches DetonatorBehavior only through its constructor, so a reused fragment keeps
        // its first delay; offsetDegrees goes to setScale on every spawn.
        GameObject go = GameObject.create(GameIds.grenadeFragmentName, true);

        SpriteHolder holder;
        DetonatorBehavior detonatorBehavior;
        if (go.fromPool) {
            holder = go.getBehavior(SpriteHolder.class);
            detonatorBehavior = go.getBehavior(DetonatorBehavior.class);
        } else {
            holder = new SpriteHolder(textureName);
            go.addBehavior(holder);

            detonatorBehavior = new DetonatorBehavior(delay);
            go.addBehavior(detonatorBehavior);
        }

        holder.getSprite().setTextureRegion(textureName);
        detonatorBehavior.setScale(offsetDegrees);


        return go;
    }

    public static PhysicsBodyActor createGround(Shape shape) {
        // Same static body path as createStaticBody, but with explicit material values instead of
        // the default material, its own category and mask bits, and the fixed ground name.
        BodyBuilder builder = BodyBuilder.create();
        builder.setBodyType(BodyDef.BodyType.StaticBody);
        builder.setShape(shape);
        builder.setMaterialValues(1f,1f,0.01f);
        builder.setCategoryBits((short) 4);
        builder.setMaskBits((short) 2019);

        Body b = builder.build();

        GameObject go = GameObject.create(GameIds.groundName);
        PhysicsBodyActor physicsBodyActor = new PhysicsBodyActor(b);
        go.addBehavior(physicsBodyActor);
        return physicsBodyActor;
    }

    public static GameObject createHash(Vector2 position, int amount) {
        // Same pattern as createCoin with a CrystalCollectible; the position goes through a
        // PhysicsBodyActor that this method does not add.
        GameObject go = GameObject.create(GameIds.hashName, true);

        CrystalCollectible behavior;

        if ( go.fromPool) {
             behavior = go.getBehavior(CrystalCollectible.class);
        } else {
            behavior = new CrystalCollectible();
            go.addBehavior(behavior);
        }
        go.getBehavior(PhysicsBodyActor.class).setPositionVector(position);
        behavior.setAmount(amount);

        return go;

    }

    public static GameObject createHero() {
        // Reads the current hero skin from the GameProfile singleton and builds the in-game hero
        // with it.
        GameProfile data = GameProfile.getInstance();
        String heroSkin = data.getHero().getHeroSkin();
        return createHeroEntity(heroSkin);
    }

    /**
     * The same skeleton, motor and aim set as createMenuHero, plus PlayerBehavior with its default
     * behavior and AimMarker.
     */
    public static GameObject createHeroEntity(String key) {
        // Named with heroName so that attachItemEffect can find it through GameObject.find.
        GameObject gameObject = GameObject.create(GameIds.heroName);


        // The key is used directly as the skeleton path, without the directory prefix that
        // monsters and pets get.
        gameObject.addBehavior(Skeleton.create(key,
                (short)2, (short)1036, false));
        gameObject.addBehavior(new PlayerMotor());
        gameObject.addBehavior(new AimModeController());
        gameObject.addBehavior(new PlayerBehavior());
        gameObject.addBehavior(new AimSystem());
        gameObject.addBehavior(new MissionTracker());
        gameObject.addBehavior(new MissionTimer());
        gameObject.addBehavior(new AimMarker());

        return gameObject;
    }

    public static GameObject createHpPotion(Vector2 position) {
        // Pooled like coins, but only the position is set; there is no amount.
        GameObject go = GameObject.create(GameIds.hpPotionName, true);

        HealthCollectible behavior;

        if (go.fromPool) {
            behavior = go.getBehavior(HealthCollectible.class);
        } else {
            behavior = new HealthCollectible();
            go.addBehavior(behavior);
        }
        go.getBehavior(PhysicsBodyActor.class).setPositionVector(position);

        return go;
    }

    public static GameObject createKryoGrenade(String key, float effectRadius, float explosionVelocity, float inertt, float flightTime) {
        // blastBehavior is typed as BlastBehavior yet fetched by KryoExplosion.class;
        // explosionVelocity, inertt and flightTime reach only a newly made object, while texture
        // and radius are set on every spawn.
        GameObject go = GameObject.create(GameIds.kryoGrenadeName, true);

        SpriteHolder holder;
        BlastBehavior blastBehavior;

        if (go.fromPool){
            holder = go.getBehavior(SpriteHolder.class);
            blastBehavior = go.getBehavior(KryoExplosion.class);
        }else{
            holder = new SpriteHolder(key);
            go.addBehavior(holder);

            blastBehavior = new KryoExplosion(explosionVelocity, inertt, flightTime);
            go.addBehavior(blastBehavior);
        }

        holder.getSprite().setTextureRegion(key);
        blastBehavior.setRadius(effectRadius);

        return go;
    }

    public static GameObject createMenuBall(GameObject mainObject) {
        // Not pooled; GoodBoyBehaviour is handed mainObject to refer to.
        GameObject gameObject = GameObject.create(GameIds.menuBallName);
        gameObject.addBehavior(new SpriteHolder("menu_ball"));
        gameObject.addBehavior(new GoodBoyBehaviour(mainObject));
        return gameObject;
    }

    public static GameObject createMenuHero() {
        // Same skin lookup as createHero, but builds the menu version of the hero under the same
        // hero name.
        GameProfile data = GameProfile.getInstance();
        String key = data.getHero().getHeroSkin();

        GameObject heroObject = GameObject.create(GameIds.heroName);

        heroObject.addBehavior(Skeleton.create(key,
                (short)2, (short)1036, false));
        heroObject.addBehavior(new PlayerMotor());
        heroObject.addBehavior(new AimModeController());
        // This anonymous PlayerBehavior overrides bringToFrontIfNeeded with an empty body, so the
        // menu hero never runs that step.
        heroObject.addBehavior(new PlayerBehavior() {
            @Override
            public void bringToFrontIfNeeded() {}
        });
        heroObject.addBehavior(new AimSystem());
        heroObject.addBehavior(new MissionTracker());
        heroObject.addBehavior(new MissionTimer());
        return heroObject;
    }

    public static GameObject createMenuMine() {
        // A reused menu mine is returned as is, already holding its animation and
        // StickmanController.
        GameObject go = GameObject.create(GameIds.menuMineName, true);
        if (go.fromPool) {
            return go;
        }
        go.addBehavior(new AnimatedView(AssetPaths.otherDir + "mine"));
        go.addBehavior(new StickmanController());
        return go;
    }

    public static Monster createMonster(String key, int level) {
        // Matches createMonsterEntity step for step, except that GameUtils.createUnit turns the
        // model into a Monster.
        MonsterModel model = MonsterModel.create(key,level);

        GameObject gameObject = GameObject.create(GameIds.monsterName);
        gameObject.addBehavior(Skeleton.create(AssetPaths.monsterDir + model.getKey(),
                ShortUtils.orDefaultIfInvalid(model.getCollisionCategory(), (short) 1),
                ShortUtils.orDefaultIfInvalid(model.getCollisionMask(), (short) 196),
                model.isRagdollInversionX()));
        gameObject.addBehavior(new PlayerMotor());
        Monster monster = GameUtils.createUnit(model);

        gameObject.addBehavior(monster);

        return monster;
    }

    public static EnemyBehavior createPet(ThingModel model) {
        GameObject gameObject = GameObject.create(GameIds.petName);
        // The pet's physics actor comes from GameUtils, using the pet folder plus the model id,
        // category 256 and mask 4, in place of a Skeleton.
        gameObject.addBehavior(GameUtils.createPhysicsActor(gameObject, AssetPaths.petDir + model.getId(),
                (short) 256,
                (short) 4));
        gameObject.addBehavior(new PlayerMotor());
        // addBehavior returns the behavior it attached, and that is what goes back as the
        // EnemyBehavior.
        EnemyBehavior enemy = gameObject.addBehavior(GameUtils.createPet(model));
        return  enemy;
    }

    public static AnimatedView createParticleEffect(String fileName, float velocity, Vector2 startPosition, Vector2 targetPosition, float verticalOffset, boolean targetIsActive) {
        // fileName is both the object name and the animation file; a reused object already holds
        // its AnimatedView and FlyingBehavior.
        GameObject go = GameObject.create(fileName, true);

        AnimatedView animatedView;
        FlyingBehavior behavior;
        if(go.fromPool) {
            animatedView = go.getBehavior(AnimatedView.class);
            behavior = go.getBehavior(FlyingBehavior.class);
        }else {
            animatedView = new AnimatedView(fileName);
            go.addBehavior(animatedView);

            behavior = new FlyingBehavior();
            go.addBehavior(behavior);
        }
        // start sets the path first and startFlying then begins the motion; both run for new and
        // reused effects, and the AnimatedView is returned rather than the flying behavior.
        behavior.start(velocity, startPosition, targetPosition, verticalOffset, targetIsActive);
        behavior.startFlying();
        return animatedView;
    }

    public static AnimatedView createSpriteAnimation(String fileName, float velocity, Vector2 startPosition, Vector2 targetPosition, float verticalOffset, boolean targetIsActive) {
        // Same shape as createParticleEffect, but it drives the animation with GunWeapon and does
        // not call startFlying.
        GameObject go = GameObject.create(fileName, true);

        AnimatedView animatedView;
        GunWeapon behavior;
        if(go.fromPool) {
            animatedView = go.getBehavior(AnimatedView.class);
            behavior = go.getBehavior(GunWeapon.class);

        }else{
            animatedView = new AnimatedView(fileName);
            go.addBehavior(animatedView);

            behavior = new GunWeapon();
            go.addBehavior(behavior);
        }
        behavior.start(velocity, startPosition, targetPosition, verticalOffset, targetIsActive);
        return animatedView;
    }
}
