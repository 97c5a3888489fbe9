#!/usr/bin/env python3
"""Stand-in for the restaurant's order server (OrderApi.ENDPOINT), which can't be had here.

It accepts a POST to /order of the JSON that OrderApi.buildPayload writes
({"source": ..., "order": [lines], "website": ...}), prints the order's lines as the restaurant
would read them and answers 200. A body that isn't such JSON, or holds no order line, gets 400;
another path gets 404 and another method on /order 405. Standard library only.

Usage: python3 stubs/order_server.py PORT    (then point the app at http://127.0.0.1:PORT/order)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

PATH = "/order"


def order_lines(body):
    """The order's lines, or None when the body is not an order."""
    try:
        lines = json.loads(body.decode("utf-8"))["order"]
    except (ValueError, KeyError, TypeError):
        return None
    if not isinstance(lines, list) or not lines or not all(isinstance(line, str) for line in lines):
        return None
    return lines


class OrderHandler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != PATH:
            return self.answer(404, "Not found")
        lines = order_lines(self.rfile.read(int(self.headers.get("Content-Length") or 0)))
        if lines is None:
            return self.answer(400, "Not an order")
        print(f"Commande reçue ({self.headers.get('X-THD-Client', 'client inconnu')}) :", flush=True)
        for line in lines:
            print(f"  {line}", flush=True)
        self.answer(200, f"{len(lines)} lignes reçues")

    def refuse(self):
        if self.path != PATH:
            return self.answer(404, "Not found")
        self.answer(405, "Method not allowed")

    do_GET = do_HEAD = do_PUT = do_DELETE = do_PATCH = do_OPTIONS = refuse

    def answer(self, status, text):
        body = json.dumps({"status": status, "message": text}).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1])
    server = HTTPServer(("127.0.0.1", port), OrderHandler)
    print(f"Serveur de commandes : http://127.0.0.1:{port}{PATH}", flush=True)
    server.serve_forever()
