/*
 * Builds one DAO per entity for a single session. Each DAO gets its own copy of the config
 * DaoMaster registered, with an identity scope of the chosen type, and is registered under its
 * entity class so the generic session methods find it. clear empties those scopes without touching
 * stored rows.
 */
package com.peldevel.liveapplication.GreenDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the app's tables, as greenDAO's generator writes it: insert, loadAll and deleteAll
 * of AbstractDaoSession reach each entity's DAO.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig yinsiBeanDaoConfig;
    private final DaoConfig teenBeanDaoConfig;
    private final DaoConfig loginTypeBeanDaoConfig;
    private final DaoConfig userImBeanDaoConfig;
    private final DaoConfig tokenBeanDaoConfig;

    private final YinsiBeanDao yinsiBeanDao;
    private final teenBeanDao teenBeanDao;
    private final loginTypeBeanDao loginTypeBeanDao;
    private final userImBeanDao userImBeanDao;
    private final TokenBeanDao tokenBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope is its own and is not shared with other
        // sessions built from the same map.
        yinsiBeanDaoConfig = daoConfigMap.get(YinsiBeanDao.class).clone();
        yinsiBeanDaoConfig.initIdentityScope(type);

        teenBeanDaoConfig = daoConfigMap.get(teenBeanDao.class).clone();
        teenBeanDaoConfig.initIdentityScope(type);

        loginTypeBeanDaoConfig = daoConfigMap.get(loginTypeBeanDao.class).clone();
        loginTypeBeanDaoConfig.initIdentityScope(type);

        userImBeanDaoConfig = daoConfigMap.get(userImBeanDao.class).clone();
        userImBeanDaoConfig.initIdentityScope(type);

        tokenBeanDaoConfig = daoConfigMap.get(TokenBeanDao.class).clone();
        tokenBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, and each one receives this session.
        yinsiBeanDao = new YinsiBeanDao(yinsiBeanDaoConfig, this);
        teenBeanDao = new teenBeanDao(teenBeanDaoConfig, this);
        loginTypeBeanDao = new loginTypeBeanDao(loginTypeBeanDaoConfig, this);
        userImBeanDao = new userImBeanDao(userImBeanDaoConfig, this);
        tokenBeanDao = new TokenBeanDao(tokenBeanDaoConfig, this);

        // Maps entity class to DAO, so insert(new TokenBean(...)) on the session is routed to
        // tokenBeanDao.
        registerDao(YinsiBean.class, yinsiBeanDao);
        registerDao(teenBean.class, teenBeanDao);
        registerDao(loginTypeBean.class, loginTypeBeanDao);
        registerDao(userImBean.class, userImBeanDao);
        registerDao(TokenBean.class, tokenBeanDao);
    }

    public void clear() {
        // After this, loads read fresh objects from the database instead of cached ones.
        yinsiBeanDaoConfig.clearIdentityScope();
        teenBeanDaoConfig.clearIdentityScope();
        loginTypeBeanDaoConfig.clearIdentityScope();
        userImBeanDaoConfig.clearIdentityScope();
        tokenBeanDaoConfig.clearIdentityScope();
    }

}
