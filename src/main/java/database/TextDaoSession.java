/*
 * greenDAO session of the local database: it holds the one DAO, for the LED text history.
 */
package database;

import com.base.toolslibrary.activity.led.db.TextEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import entities.TextHistoryEntity;

public class TextDaoSession extends AbstractDaoSession {

    public final TextEntityDao textEntityDao;

    public TextDaoSession(Database db, int schemaVersion, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that the identity scope set below changes only this session's
        // copy. A map without a TextEntityDao entry gives null here, and the clone call then
        // throws NullPointerException.
        DaoConfig config = daoConfigMap.get(TextEntityDao.class).clone();
        // With IdentityScopeType.None, greenDAO keeps no entity cache, so each load builds new
        // TextHistoryEntity objects.
        config.initIdentityScope(IdentityScopeType.None);
        textEntityDao = new TextEntityDao(config, this);
        // Registration lets the session's generic calls, such as insert(entity), find this DAO
        // through TextHistoryEntity.class.
        registerDao(TextHistoryEntity.class, textEntityDao);
    }
}
