# Stand-in for the app's web backend, for local runs and tests: serves settings, the More Apps list and the online pictures on 127.0.0.1.
# Usage: python3 stubs/backend/server.py PORT
import json
import mimetypes
import os
import random
import sqlite3
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
PICTURES = os.path.join(DATA, "pictures")
ICONS = os.path.join(DATA, "icons")


def open_gallery():
    db = sqlite3.connect(":memory:", check_same_thread=False)
    db.create_function("RAND", 0, random.random)
    db.execute("CREATE TABLE gallery (id INTEGER PRIMARY KEY, image TEXT, image_extension TEXT)")
    for name in sorted(os.listdir(PICTURES)):
        db.execute("INSERT INTO gallery (image, image_extension) VALUES (?, ?)",
                   (name, mimetypes.guess_type(name)[0]))
    db.commit()
    return db


GALLERY = open_gallery()
GALLERY_LOCK = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    def send_json(self, body, status=200):
        data = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_file(self, folder, name):
        path = os.path.join(folder, os.path.basename(name))
        if not os.path.isfile(path):
            self.send_json({"status": "failed", "message": "not found"}, 404)
            return
        with open(path, "rb") as f:
            data = f.read()
        self.send_response(200)
        self.send_header("Content-Type", mimetypes.guess_type(path)[0] or "application/octet-stream")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_form(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = parse_qs(self.rfile.read(length).decode("utf-8"))
        return {key: values[0] for key, values in form.items()}

    def base_url(self):
        return "http://" + self.headers.get("Host", "127.0.0.1")

    def do_GET(self):
        path = self.path.split("?")[0]
        if path == "/api/get_settings":
            self.get_settings()
        elif path.startswith("/icons/"):
            self.send_file(ICONS, path[len("/icons/"):])
        elif path.startswith("/pictures/"):
            self.send_file(PICTURES, path[len("/pictures/"):])
        else:
            self.send_json({"status": "failed", "message": "not found"}, 404)

    def do_POST(self):
        path = self.path.split("?")[0]
        if path == "/service/webservice/get_appimages.php":
            self.get_app_images(self.read_form())
        elif path == "/api/get_wallpapers":
            self.get_wallpapers(self.read_form())
        else:
            self.send_json({"status": "failed", "message": "not found"}, 404)

    def get_settings(self):
        path = os.path.join(DATA, "settings.json")
        if not os.path.isfile(path):
            self.send_json({"status": "failed", "message": "settings not found"})
            return
        with open(path) as f:
            self.send_json({"status": "ok", "settings": json.load(f)})

    def get_app_images(self, form):
        with open(os.path.join(DATA, "apps.json")) as f:
            apps = json.load(f)
        self.send_json({"app_images": [
            {"name": app["name"], "image": self.base_url() + "/icons/" + app["icon"], "url": app["url"]}
            for app in apps if app["subcat_id"] == form.get("subcat_id")
        ]})

    def get_wallpapers(self, form):
        sql = ("SELECT g.id, g.image, g.image_extension FROM gallery g WHERE "
               + form.get("filter", "") + " " + form.get("order", "") + " LIMIT ?")
        try:
            with GALLERY_LOCK:
                rows = GALLERY.execute(sql, (int(form.get("count", 50)),)).fetchall()
        except sqlite3.Error as error:
            self.send_json({"status": "failed", "message": str(error)})
            return
        self.send_json({"status": "ok", "posts": [
            {"id": row[0], "image": self.base_url() + "/pictures/" + row[1], "image_extension": row[2]}
            for row in rows
        ]})


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.serve_forever()
