/*
 * Implements UserDao over a Room database that stores User rows in the User table. The constructor
 * prepares two things against the one RoomDatabase: an insertion adapter for whole-row upserts and
 * a reusable UPDATE statement for the logo column. saveUserInfo writes a full User, updateLogo
 * changes only the logo of one id, and findById reads one row back into a User or returns null.
 * Each write runs in its own transaction, and each method first asserts that it is not called
 * inside a suspending transaction.
 */
package com.caldedex.zhongqi.intelligentplatform.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldedex.zhongqi.intelligentplatform.dao.bean.User;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every statement runs against; it also owns the transactions opened in
  // saveUserInfo and updateLogo.
  private final RoomDatabase __db;

  // Built once in the constructor; it compiles the upsert and copies a User's fields into it on
  // each insert call.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Shared statement reused across updateLogo calls, so every acquire() must be paired with a
  // release().
  private final SharedSQLiteStatement __preparedStmtOfUpdateLogo;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and writes the new one
        // in full, so saving a User with null fields clears those columns instead of keeping old
        // values. The column order here fixes bind indexes 1 to 9 below.
        return "INSERT OR REPLACE INTO `User` (`id`,`account`,`email`,`phone`,`tel`,`sign`,`cname`,`job`,`logo`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // The id is bound at index 1 as a long; each string field after it is checked for null and
        // bound as SQL NULL instead of a string.
        stmt.bindLong(1, value.getId());
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getTel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTel());
        }
        if (value.getSign() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSign());
        }
        if (value.getCname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCname());
        }
        if (value.getJob() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJob());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogo());
        }
      }
    };
    this.__preparedStmtOfUpdateLogo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound by position in updateLogo: logo is index 1 and userId is index 2,
        // so reordering them here would swap the two values.
        final String _query = "UPDATE User set logo=:logo where id=:userId";
        return _query;
      }
    };
  }

  @Override
  public void saveUserInfo(final User dbUser) {
    // Blocking database work is refused when the current thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(dbUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogo(final String logo, final long userId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is handed back in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogo.acquire();
    int _argIndex = 1;
    if (logo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // An id with no matching row updates zero rows without error; the returned row count is
      // ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement is returned even
      // when the update throws.
      __preparedStmtOfUpdateLogo.release(_stmt);
    }
  }

  @Override
  public User findById(final long id) {
    // SQLite compares table names without regard to case, so lowercase user names the same table
    // as User.
    final String _sql = "SELECT * FROM user where id = :id";
    // Pooled query with one argument slot; it is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are located by name and a missing one throws, so the order of columns returned by
      // SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
      final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final User _result;
      // Only the first row is read. For example, findById(42) with no row whose id is 42 returns
      // null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        final String _tmpCname;
        _tmpCname = _cursor.getString(_cursorIndexOfCname);
        final String _tmpJob;
        _tmpJob = _cursor.getString(_cursorIndexOfJob);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        // Argument order must match the User constructor: id, account, email, phone, tel, sign,
        // cname, job, logo.
        _result = new User(_tmpId,_tmpAccount,_tmpEmail,_tmpPhone,_tmpTel,_tmpSign,_tmpCname,_tmpJob,_tmpLogo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are freed on every path, including when mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
