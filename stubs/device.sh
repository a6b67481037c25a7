#!/bin/bash
# Stand-in for what an Android device has and this host lacks: the app's data folder, where
# GIFStartingActivity installs ffmpeg, and /system/bin/chmod, which it runs on that copy.
set -e
mkdir -p /data/data/com.brirora.gifmaker /system/bin
[ -e /system/bin/chmod ] || ln -s "$(command -v chmod)" /system/bin/chmod
