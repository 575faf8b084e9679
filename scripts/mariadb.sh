#!/usr/bin/env bash
# Installs (Debian packages), starts and prepares MariaDB for LobbyFriends: database and user
# `lobbyfriends` (password `lobbyfriends`). Run as root; running it again changes nothing.
set -e
export PATH="$PATH:/usr/local/sbin:/usr/sbin:/sbin"

if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update
	apt-get install -y mariadb-server
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
	# No systemd here: the init script first, else mysqld_safe in the background.
	if ! service mariadb start; then
		mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
		nohup mysqld_safe >/dev/null 2>&1 &
	fi
	for _ in $(seq 60); do
		mariadb-admin ping --silent >/dev/null 2>&1 && break
		sleep 1
	done
	mariadb-admin ping --silent
fi

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS lobbyfriends CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'lobbyfriends'@'localhost' IDENTIFIED BY 'lobbyfriends';
CREATE USER IF NOT EXISTS 'lobbyfriends'@'127.0.0.1' IDENTIFIED BY 'lobbyfriends';
ALTER USER 'lobbyfriends'@'localhost' IDENTIFIED BY 'lobbyfriends';
ALTER USER 'lobbyfriends'@'127.0.0.1' IDENTIFIED BY 'lobbyfriends';
GRANT ALL PRIVILEGES ON lobbyfriends.* TO 'lobbyfriends'@'localhost', 'lobbyfriends'@'127.0.0.1';
SQL
echo "MariaDB is up: database and user lobbyfriends ready."
