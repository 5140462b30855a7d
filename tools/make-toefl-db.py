#!/usr/bin/env python3
"""Builds src/main/assets/toefl.db from src/main/db/toefl.sql.

Run from anywhere: python3 tools/make-toefl-db.py
The script checks that the file's PRAGMA user_version equals DaoMaster.SCHEMA_VERSION, because
DaoMaster.DevOpenHelper drops every table of a database whose version differs.
"""
import os
import re
import sqlite3
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SQL = os.path.join(ROOT, "src", "main", "db", "toefl.sql")
DB = os.path.join(ROOT, "src", "main", "assets", "toefl.db")
DAO_MASTER = os.path.join(ROOT, "src", "main", "java", "io", "dcloud", "H58E83894", "db",
                          "greendao", "DaoMaster.java")


def main():
    with open(DAO_MASTER, encoding="utf-8") as f:
        schema_version = int(re.search(r"SCHEMA_VERSION\s*=\s*(\d+)", f.read()).group(1))
    with open(SQL, encoding="utf-8") as f:
        script = f.read()

    os.makedirs(os.path.dirname(DB), exist_ok=True)
    tmp = DB + ".tmp"
    if os.path.exists(tmp):
        os.remove(tmp)
    con = sqlite3.connect(tmp)
    con.executescript(script)
    con.commit()
    con.execute("VACUUM")
    version = con.execute("PRAGMA user_version").fetchone()[0]
    con.close()
    if version != schema_version:
        os.remove(tmp)
        sys.exit("toefl.sql sets user_version %d, DaoMaster.SCHEMA_VERSION is %d"
                 % (version, schema_version))
    os.replace(tmp, DB)
    print("%s: %d bytes, user_version %d" % (os.path.relpath(DB, ROOT), os.path.getsize(DB), version))


if __name__ == "__main__":
    main()
