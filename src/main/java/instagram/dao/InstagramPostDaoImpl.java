/*
 * Stores, pages, looks up and deletes post rows in the SQLite table `InstagramPostModel` through
 * Room. The constructor builds two reusable pieces bound to the one database: an insertion adapter
 * that writes whole rows and a shared DELETE statement. insert and deleteByPostId each run inside
 * their own transaction. getByPostId runs a one-shot query, and getPagedPosts hands a query to a
 * limit/offset paging source that maps each page of rows. Those three direct calls are each
 * wrapped in a Sentry child span when a span is already active on the calling scope. MediaType
 * values pass through the two converters at the end, and the row-to-object mapping appears both in
 * the paging source and in getByPostId, so a column change must be made in both places and in the
 * INSERT binding.
 */
package instagram.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.lannelor.data.model.InstagramPostModel;
import me.lannelor.data.model.MediaType;

import androidx.paging.PagingSource;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data-access implementation for InstagramPostDao; every query and statement it runs targets
 * the single table `InstagramPostModel` on the database passed to the constructor.
 */
public final class InstagramPostDaoImpl implements InstagramPostDao {
  /**
   * The database shared by the insertion adapter, the shared delete statement and every query
   * below; transactions and thread checks are all made against it.
   */
  public final RoomDatabase __db;

  /**
   * Writes a complete row per model using INSERT OR REPLACE, so inserting a model whose key
   * already exists overwrites that row instead of failing.
   */
  public final EntityInsertionAdapter<InstagramPostModel> __insertionAdapterOfInstagramPostModel;

  /**
   * A compiled DELETE reused across calls; each use must pair acquire with release so the
   * statement is handed back even when the delete fails.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPostId;

  /**
   * Builds the insertion adapter and delete statement once; both only compile their SQL lazily
   * through createQuery when first acquired.
   */
  public InstagramPostDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstagramPostModel = new EntityInsertionAdapter<InstagramPostModel>(__db) {
      @Override
      public String createQuery() {
        // Lists 33 columns in the exact order bind uses for placeholders 1 to 33. The second
        // placeholder is wrapped in nullif(?, 0), so an id of 0 is stored as NULL and a model that
        // has no id yet goes in without one, while any nonzero id is written as given and can
        // replace an existing row.
        return "INSERT OR REPLACE INTO `InstagramPostModel` (`moreInfoUrl`,`id`,`postId`,`userId`,`parentId`,`caption`,`mediaType`,`mediaUrl`,`videoUrl`,`permalink`,`price`,`likes`,`thumbnailUrl`,`thumbnailUrl2`,`timestamp`,`username`,`profileImage`,`fullName`,`shopName`,`telegramUrl`,`whatsapp_url`,`externalUrl`,`phoneNumber`,`biography`,`isVerified`,`isVideo`,`discoverMethod`,`isStoredToServer`,`isChildStoreToServer`,`createAt`,`rank`,`buyButtonText`,`instagramCategoryName`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InstagramPostModel entity) {
        if (entity.getMoreInfoUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMoreInfoUrl());
        }
        // The id is bound with no null branch; the value 0 is the one the query turns into NULL
        // through nullif.
        statement.bindLong(2, entity.getId());
        if (entity.getPostId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPostId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          // userId is bound as an integer column, and read back with getLong as a nullable Long.
          statement.bindLong(4, entity.getUserId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getParentId());
        }
        if (entity.getCaption() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCaption());
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(7);
        } else {
          final String _tmp;
          // The enum is stored as its constant name text, for example VIDEO becomes the string
          // VIDEO; an enum constant not handled by the converter makes this throw and the insert
          // fail.
          _tmp = __MediaType_enumToString(entity.getMediaType());
          statement.bindString(7, _tmp);
        }
        if (entity.getMediaUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMediaUrl());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVideoUrl());
        }
        if (entity.getPermalink() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPermalink());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPrice());
        }
        if (entity.getLikes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLikes());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getThumbnailUrl());
        }
        if (entity.getThumbnailUrl2() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getThumbnailUrl2());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTimestamp());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUsername());
        }
        if (entity.getProfileImage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getProfileImage());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFullName());
        }
        if (entity.getShopName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getShopName());
        }
        if (entity.getTelegramUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTelegramUrl());
        }
        if (entity.getWhatsapp_url() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getWhatsapp_url());
        }
        if (entity.getExternalUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getExternalUrl());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPhoneNumber());
        }
        if (entity.getBiography() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getBiography());
        }
        final int _tmp_1;
        // Booleans are stored as 1 for true and 0 for false; the readers treat any nonzero value
        // as true, so both directions agree.
        _tmp_1 = entity.isVerified() ? 1 : 0;
        statement.bindLong(25, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isVideo() ? 1 : 0;
        statement.bindLong(26, _tmp_2);
        if (entity.getDiscoverMethod() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getDiscoverMethod());
        }
        final int _tmp_3;
        _tmp_3 = entity.isStoredToServer() ? 1 : 0;
        statement.bindLong(28, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isChildStoreToServer() ? 1 : 0;
        statement.bindLong(29, _tmp_4);
        if (entity.getCreateAt() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getCreateAt());
        }
        if (entity.getRank() == null) {
          statement.bindNull(31);
        } else {
          // rank is written with bindLong but read back with getInt into an Integer, and a null
          // rank is stored as NULL and read back as null.
          statement.bindLong(31, entity.getRank());
        }
        if (entity.getBuyButtonText() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getBuyButtonText());
        }
        if (entity.getInstagramCategoryName() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getInstagramCategoryName());
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteByPostId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose postId equals the single bound value; more than one row goes if
        // several share that postId.
        final String _query = "DELETE FROM InstagramPostModel WHERE postId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InstagramPostModel post) {
    // A child span is only created when Sentry already has an active span; with none, every span
    // call below is skipped through the null checks and the insert runs untraced.
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "me.lannelor.data.db.InstagramPostDao");
    }
    // Room throws here if the call is made from inside a suspending transaction or on the main
    // thread, so callers must invoke this from a background thread.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // The row only commits if setTransactionSuccessful runs before endTransaction; an exception
    // from the adapter skips it, so endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstagramPostModel.insert(post);
      __db.setTransactionSuccessful();
      if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception throwable) {
      if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentryDbSpan.setThrowable(throwable);
      }
      // Rethrows the same exception after tagging the span with INTERNAL_ERROR, so callers still
      // see the original failure.
      throw throwable;
    } finally {
      // Runs on success and failure alike: the transaction is always closed and the span always
      // finished, in that order.
      __db.endTransaction();
      if (_sentryDbSpan != null) _sentryDbSpan.finish();
    }
  }

  @Override
  public PagingSource<Integer, InstagramPostModel> getPagedPosts() {
    final String _sql = "SELECT * FROM InstagramPostModel ORDER BY id DESC";
    // Zero arguments are acquired because the query has no placeholders; the paging source owns
    // this statement from here on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LimitOffsetPagingSource runs the query with a LIMIT and OFFSET for each page and watches the
    // named table, so writes to `InstagramPostModel` invalidate the source and trigger a reload.
    return new LimitOffsetPagingSource<InstagramPostModel>(_statement, __db, "InstagramPostModel") {
      @Override
      public List<InstagramPostModel> convertRows(final Cursor cursor) {
        final int _cursorIndexOfMoreInfoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "moreInfoUrl");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
        final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
        final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(cursor, "mediaUrl");
        final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
        final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(cursor, "permalink");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        final int _cursorIndexOfThumbnailUrl2 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl2");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
        final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage");
        final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
        final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(cursor, "shopName");
        final int _cursorIndexOfTelegramUrl = CursorUtil.getColumnIndexOrThrow(cursor, "telegramUrl");
        final int _cursorIndexOfWhatsappUrl = CursorUtil.getColumnIndexOrThrow(cursor, "whatsapp_url");
        final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(cursor, "externalUrl");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
        final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(cursor, "biography");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "isVerified");
        final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
        final int _cursorIndexOfDiscoverMethod = CursorUtil.getColumnIndexOrThrow(cursor, "discoverMethod");
        final int _cursorIndexOfIsStoredToServer = CursorUtil.getColumnIndexOrThrow(cursor, "isStoredToServer");
        final int _cursorIndexOfIsChildStoreToServer = CursorUtil.getColumnIndexOrThrow(cursor, "isChildStoreToServer");
        final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(cursor, "createAt");
        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
        final int _cursorIndexOfBuyButtonText = CursorUtil.getColumnIndexOrThrow(cursor, "buyButtonText");
        final int _cursorIndexOfInstagramCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "instagramCategoryName");
        // Presized to the page's row count so the list does not grow while rows are appended.
        final List<InstagramPostModel> _result = new ArrayList<InstagramPostModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final InstagramPostModel _item;
          final String _tmpPostId;
          if (cursor.isNull(_cursorIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = cursor.getString(_cursorIndexOfPostId);
          }
          final Long _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          }
          final String _tmpParentId;
          if (cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = cursor.getString(_cursorIndexOfParentId);
          }
          final String _tmpCaption;
          if (cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = cursor.getString(_cursorIndexOfCaption);
          }
          final MediaType _tmpMediaType;
          final String _tmp;
          // mediaType gets no isNull check: a NULL column reaches the converter, which maps null
          // to null, while any text other than the three known names throws
          // IllegalArgumentException and aborts the whole page.
          _tmp = cursor.getString(_cursorIndexOfMediaType);
          _tmpMediaType = __MediaType_stringToEnum(_tmp);
          final String _tmpMediaUrl;
          if (cursor.isNull(_cursorIndexOfMediaUrl)) {
            _tmpMediaUrl = null;
          } else {
            _tmpMediaUrl = cursor.getString(_cursorIndexOfMediaUrl);
          }
          final String _tmpVideoUrl;
          if (cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = cursor.getString(_cursorIndexOfVideoUrl);
          }
          final String _tmpPermalink;
          if (cursor.isNull(_cursorIndexOfPermalink)) {
            _tmpPermalink = null;
          } else {
            _tmpPermalink = cursor.getString(_cursorIndexOfPermalink);
          }
          final String _tmpPrice;
          if (cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = cursor.getString(_cursorIndexOfPrice);
          }
          final String _tmpLikes;
          if (cursor.isNull(_cursorIndexOfLikes)) {
            _tmpLikes = null;
          } else {
            _tmpLikes = cursor.getString(_cursorIndexOfLikes);
          }
          final String _tmpThumbnailUrl;
          if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
          }
          final String _tmpThumbnailUrl2;
          if (cursor.isNull(_cursorIndexOfThumbnailUrl2)) {
            _tmpThumbnailUrl2 = null;
          } else {
            _tmpThumbnailUrl2 = cursor.getString(_cursorIndexOfThumbnailUrl2);
          }
          final String _tmpTimestamp;
          if (cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
          }
          final String _tmpUsername;
          if (cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpShopName;
          if (cursor.isNull(_cursorIndexOfShopName)) {
            _tmpShopName = null;
          } else {
            _tmpShopName = cursor.getString(_cursorIndexOfShopName);
          }
          final String _tmpTelegramUrl;
          if (cursor.isNull(_cursorIndexOfTelegramUrl)) {
            _tmpTelegramUrl = null;
          } else {
            _tmpTelegramUrl = cursor.getString(_cursorIndexOfTelegramUrl);
          }
          final String _tmpWhatsappUrl;
          if (cursor.isNull(_cursorIndexOfWhatsappUrl)) {
            _tmpWhatsappUrl = null;
          } else {
            _tmpWhatsappUrl = cursor.getString(_cursorIndexOfWhatsappUrl);
          }
          final String _tmpExternalUrl;
          if (cursor.isNull(_cursorIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = cursor.getString(_cursorIndexOfExternalUrl);
          }
          final String _tmpPhoneNumber;
          if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpBiography;
          if (cursor.isNull(_cursorIndexOfBiography)) {
            _tmpBiography = null;
          } else {
            _tmpBiography = cursor.getString(_cursorIndexOfBiography);
          }
          final boolean _tmpIsVerified;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_1 != 0;
          final boolean _tmpIsVideo;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsVideo);
          _tmpIsVideo = _tmp_2 != 0;
          final String _tmpDiscoverMethod;
          if (cursor.isNull(_cursorIndexOfDiscoverMethod)) {
            _tmpDiscoverMethod = null;
          } else {
            _tmpDiscoverMethod = cursor.getString(_cursorIndexOfDiscoverMethod);
          }
          // The constructor takes 23 values in a fixed order, from postId through discoverMethod;
          // the other 10 columns, including id, are applied through setters after construction, so
          // the constructor order must match this call exactly.
          _item = new InstagramPostModel(_tmpPostId,_tmpUserId,_tmpParentId,_tmpCaption,_tmpMediaType,_tmpMediaUrl,_tmpVideoUrl,_tmpPermalink,_tmpPrice,_tmpLikes,_tmpThumbnailUrl,_tmpThumbnailUrl2,_tmpTimestamp,_tmpUsername,_tmpShopName,_tmpTelegramUrl,_tmpWhatsappUrl,_tmpExternalUrl,_tmpPhoneNumber,_tmpBiography,_tmpIsVerified,_tmpIsVideo,_tmpDiscoverMethod);
          final String _tmpMoreInfoUrl;
          if (cursor.isNull(_cursorIndexOfMoreInfoUrl)) {
            _tmpMoreInfoUrl = null;
          } else {
            _tmpMoreInfoUrl = cursor.getString(_cursorIndexOfMoreInfoUrl);
          }
          _item.setMoreInfoUrl(_tmpMoreInfoUrl);
          final int _tmpId;
          // id is read with getInt, so the model receives it as a 32-bit value even though it was
          // bound with bindLong.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpProfileImage;
          if (cursor.isNull(_cursorIndexOfProfileImage)) {
            _tmpProfileImage = null;
          } else {
            _tmpProfileImage = cursor.getString(_cursorIndexOfProfileImage);
          }
          _item.setProfileImage(_tmpProfileImage);
          final String _tmpFullName;
          if (cursor.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = cursor.getString(_cursorIndexOfFullName);
          }
          _item.setFullName(_tmpFullName);
          final boolean _tmpIsStoredToServer;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsStoredToServer);
          _tmpIsStoredToServer = _tmp_3 != 0;
          _item.setStoredToServer(_tmpIsStoredToServer);
          final boolean _tmpIsChildStoreToServer;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsChildStoreToServer);
          _tmpIsChildStoreToServer = _tmp_4 != 0;
          _item.setChildStoreToServer(_tmpIsChildStoreToServer);
          final String _tmpCreateAt;
          if (cursor.isNull(_cursorIndexOfCreateAt)) {
            _tmpCreateAt = null;
          } else {
            _tmpCreateAt = cursor.getString(_cursorIndexOfCreateAt);
          }
          _item.setCreateAt(_tmpCreateAt);
          final Integer _tmpRank;
          // rank stays null for a NULL column instead of becoming 0, keeping absent rank distinct
          // from a rank of zero.
          if (cursor.isNull(_cursorIndexOfRank)) {
            _tmpRank = null;
          } else {
            _tmpRank = cursor.getInt(_cursorIndexOfRank);
          }
          _item.setRank(_tmpRank);
          final String _tmpBuyButtonText;
          if (cursor.isNull(_cursorIndexOfBuyButtonText)) {
            _tmpBuyButtonText = null;
          } else {
            _tmpBuyButtonText = cursor.getString(_cursorIndexOfBuyButtonText);
          }
          _item.setBuyButtonText(_tmpBuyButtonText);
          final String _tmpInstagramCategoryName;
          if (cursor.isNull(_cursorIndexOfInstagramCategoryName)) {
            _tmpInstagramCategoryName = null;
          } else {
            _tmpInstagramCategoryName = cursor.getString(_cursorIndexOfInstagramCategoryName);
          }
          _item.setInstagramCategoryName(_tmpInstagramCategoryName);
          // Rows are appended in cursor order, so each page keeps the descending id order of the
          // query.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public int deleteByPostId(final String postId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "me.lannelor.data.db.InstagramPostDao");
    }
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is handed back in the outermost finally block, after
    // the transaction has ended, whether or not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPostId.acquire();
    // The value is bound before the thread checks below, so a call rejected on the main thread
    // still reaches the outer finally block and releases the statement.
    _stmt.bindString(1, postId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      try {
        // executeUpdateDelete yields the count of affected rows, for example 2 when two rows carry
        // the same postId.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryDbSpan != null) {
            _sentryDbSpan.setStatus(SpanStatus.OK);
        }
        // Returning from inside the try still runs both finally blocks: first endTransaction
        // commits and the span finishes, then the statement is released.
        return _result;
      } catch (Exception throwable) {
        if (_sentryDbSpan != null) {
            _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentryDbSpan.setThrowable(throwable);
        }
        throw throwable;
      } finally {
        // Ends the transaction on every path; without setTransactionSuccessful having run, this
        // rolls the delete back.
        __db.endTransaction();
        if (_sentryDbSpan != null) _sentryDbSpan.finish();
      }
    } finally {
      // Releasing here rather than in the inner finally block keeps the statement held until the
      // transaction work is done.
      __preparedStmtOfDeleteByPostId.release(_stmt);
    }
  }

  @Override
  public InstagramPostModel getByPostId(final String postId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "me.lannelor.data.db.InstagramPostDao");
    }
    final String _sql = "SELECT * FROM InstagramPostModel WHERE postId= ?";
    // One argument slot is acquired for the single placeholder in the query text; the statement
    // comes from a shared pool and is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, postId);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments request no in-memory copy of the cursor and no cancellation
    // signal, so the cursor reads straight from the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMoreInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbnailUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl2");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfTelegramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramUrl");
      final int _cursorIndexOfWhatsappUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_url");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfDiscoverMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverMethod");
      final int _cursorIndexOfIsStoredToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoredToServer");
      final int _cursorIndexOfIsChildStoreToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isChildStoreToServer");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfBuyButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonText");
      final int _cursorIndexOfInstagramCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramCategoryName");
      final InstagramPostModel _result;
      // Only the first row is mapped; if several rows share the postId, the rest are ignored, and
      // the query has no ORDER BY to decide which one comes first.
      if (_cursor.moveToFirst()) {
        final String _tmpPostId;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final MediaType _tmpMediaType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMediaType);
        // As in the paging mapper, a NULL mediaType becomes null while unrecognised text throws,
        // and that exception is recorded on the span and rethrown.
        _tmpMediaType = __MediaType_stringToEnum(_tmp);
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpLikes;
        if (_cursor.isNull(_cursorIndexOfLikes)) {
          _tmpLikes = null;
        } else {
          _tmpLikes = _cursor.getString(_cursorIndexOfLikes);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpThumbnailUrl2;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl2)) {
          _tmpThumbnailUrl2 = null;
        } else {
          _tmpThumbnailUrl2 = _cursor.getString(_cursorIndexOfThumbnailUrl2);
        }
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpTelegramUrl;
        if (_cursor.isNull(_cursorIndexOfTelegramUrl)) {
          _tmpTelegramUrl = null;
        } else {
          _tmpTelegramUrl = _cursor.getString(_cursorIndexOfTelegramUrl);
        }
        final String _tmpWhatsappUrl;
        if (_cursor.isNull(_cursorIndexOfWhatsappUrl)) {
          _tmpWhatsappUrl = null;
        } else {
          _tmpWhatsappUrl = _cursor.getString(_cursorIndexOfWhatsappUrl);
        }
        final String _tmpExternalUrl;
        if (_cursor.isNull(_cursorIndexOfExternalUrl)) {
          _tmpExternalUrl = null;
        } else {
          _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpBiography;
        if (_cursor.isNull(_cursorIndexOfBiography)) {
          _tmpBiography = null;
        } else {
          _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
        }
        final boolean _tmpIsVerified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_1 != 0;
        final boolean _tmpIsVideo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_2 != 0;
        final String _tmpDiscoverMethod;
        if (_cursor.isNull(_cursorIndexOfDiscoverMethod)) {
          _tmpDiscoverMethod = null;
        } else {
          _tmpDiscoverMethod = _cursor.getString(_cursorIndexOfDiscoverMethod);
        }
        // The same 23-argument constructor order and follow-up setters as the paging mapper; the
        // two copies must be kept identical when the schema changes.
        _result = new InstagramPostModel(_tmpPostId,_tmpUserId,_tmpParentId,_tmpCaption,_tmpMediaType,_tmpMediaUrl,_tmpVideoUrl,_tmpPermalink,_tmpPrice,_tmpLikes,_tmpThumbnailUrl,_tmpThumbnailUrl2,_tmpTimestamp,_tmpUsername,_tmpShopName,_tmpTelegramUrl,_tmpWhatsappUrl,_tmpExternalUrl,_tmpPhoneNumber,_tmpBiography,_tmpIsVerified,_tmpIsVideo,_tmpDiscoverMethod);
        final String _tmpMoreInfoUrl;
        if (_cursor.isNull(_cursorIndexOfMoreInfoUrl)) {
          _tmpMoreInfoUrl = null;
        } else {
          _tmpMoreInfoUrl = _cursor.getString(_cursorIndexOfMoreInfoUrl);
        }
        _result.setMoreInfoUrl(_tmpMoreInfoUrl);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _result.setProfileImage(_tmpProfileImage);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _result.setFullName(_tmpFullName);
        final boolean _tmpIsStoredToServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsStoredToServer);
        _tmpIsStoredToServer = _tmp_3 != 0;
        _result.setStoredToServer(_tmpIsStoredToServer);
        final boolean _tmpIsChildStoreToServer;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsChildStoreToServer);
        _tmpIsChildStoreToServer = _tmp_4 != 0;
        _result.setChildStoreToServer(_tmpIsChildStoreToServer);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _result.setCreateAt(_tmpCreateAt);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _result.setRank(_tmpRank);
        final String _tmpBuyButtonText;
        if (_cursor.isNull(_cursorIndexOfBuyButtonText)) {
          _tmpBuyButtonText = null;
        } else {
          _tmpBuyButtonText = _cursor.getString(_cursorIndexOfBuyButtonText);
        }
        _result.setBuyButtonText(_tmpBuyButtonText);
        final String _tmpInstagramCategoryName;
        if (_cursor.isNull(_cursorIndexOfInstagramCategoryName)) {
          _tmpInstagramCategoryName = null;
        } else {
          _tmpInstagramCategoryName = _cursor.getString(_cursorIndexOfInstagramCategoryName);
        }
        _result.setInstagramCategoryName(_tmpInstagramCategoryName);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      // The span is marked OK for both a found row and a null result; only an exception marks it
      // as an error.
      if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception throwable) {
      if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentryDbSpan.setThrowable(throwable);
      }
      throw throwable;
    } finally {
      // Closes the cursor first, then finishes the span, then returns the statement to Room's
      // pool; the statement must not be touched after release.
      _cursor.close();
      if (_sentryDbSpan != null) _sentryDbSpan.finish();
      _statement.release();
    }
  }

  /**
   * Maps each enum constant to its exact name for storage; callers check for null first because
   * switching on a null enum throws NullPointerException, and a constant not listed here throws
   * IllegalArgumentException.
   */
  private String __MediaType_enumToString(final MediaType _value) {
    switch (_value) {
      case IMAGE: return "IMAGE";
      case VIDEO: return "VIDEO";
      case CAROUSEL_ALBUM: return "CAROUSEL_ALBUM";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverses the enum mapping with an exact, case-sensitive match: null maps to null, the three
   * names map to their constants, and any other text, for example image in lower case, throws
   * IllegalArgumentException.
   */
  public final MediaType __MediaType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "IMAGE": return MediaType.IMAGE;
      case "VIDEO": return MediaType.VIDEO;
      case "CAROUSEL_ALBUM": return MediaType.CAROUSEL_ALBUM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
