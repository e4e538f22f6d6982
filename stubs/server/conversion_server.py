# Stand-in for the app's document conversion server (ConverterRepository): converts with Debian's LibreOffice, poppler-utils and tesseract.
# Run: python3 conversion_server.py [PORT] (or CONVERTER_PORT; default 8765). POST <any>/data with parts from, to, file
# answers {"d_url": "http://HOST/files/NAME"}; GET /files/NAME serves the result; a failed conversion answers 4xx with {"error": ...}.
import json, os, shutil, signal, subprocess, sys, tempfile, uuid, zipfile
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, HTTPServer

PORT = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("CONVERTER_PORT", "8765"))
WORK = tempfile.mkdtemp(prefix="conversion-server-")
FILES = os.path.join(WORK, "files")
PROFILE = "-env:UserInstallation=file://" + os.path.join(WORK, "profile")  # own LibreOffice profile: no clash with others


def run(*cmd):
    subprocess.run(cmd, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, timeout=120)


def soffice(src, ext, infilter=None):
    out_dir = os.path.dirname(src)
    run("soffice", PROFILE, "--headless", *(["--infilter=" + infilter] if infilter else []),
        "--convert-to", ext, "--outdir", out_dir, src)
    return os.path.join(out_dir, os.path.splitext(os.path.basename(src))[0] + "." + ext)


def convert(src, frm, to):
    """Returns the path of the converted file (it may be missing when the tool failed), or None for a pair it can't do."""
    out = os.path.join(os.path.dirname(os.path.dirname(src)), "out." + to)  # src is in JOB/in/
    if to == "zip":
        with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as z:
            z.write(src, os.path.basename(src))
    elif frm == "pdf" and to == "txt":
        run("pdftotext", "-layout", src, out)
    elif frm == "pdf" and to == "html":
        run("pdftohtml", "-q", "-s", "-i", "-noframes", src, out)
    elif frm == "pdf" and to == "svg":  # the first page: one plain SVG file
        run("pdftocairo", "-svg", "-f", "1", "-l", "1", src, out)
    elif frm == "pdf" and to == "doc":  # Writer's own PDF import loses the page of each frame
        txt = os.path.splitext(src)[0] + ".txt"
        with open(txt, "wb") as f:  # one form feed ends each page: the one after the last would add a blank page
            f.write(subprocess.run(["pdftotext", src, "-"], capture_output=True, timeout=120).stdout.rstrip(b"\f"))
        return soffice(txt, to, "Text (encoded):UTF8,LF,,,")
    elif frm == "pdf" and to == "pptx":
        return soffice(src, to, "impress_pdf_import")
    elif frm == "png" and to == "txt":  # OCR
        run("tesseract", src, out[:-4])
    elif frm == "doc" and to == "pptx":
        return soffice(soffice(src, "pdf"), to, "impress_pdf_import")  # Writer has no slide export: go through PDF
    elif frm in ("doc", "xlsx", "ppt") and to in ("pdf", "jpeg"):
        return soffice(src, to)
    else:
        return None
    return out


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body, ctype="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def error(self, code, message):
        self.answer(code, json.dumps({"error": message}).encode())

    def do_GET(self):
        path = os.path.join(FILES, os.path.basename(self.path.split("?")[0]))
        if not self.path.startswith("/files/") or not os.path.isfile(path):
            return self.error(404, "no such file")
        with open(path, "rb") as f:
            self.answer(200, f.read(), "application/octet-stream")

    def do_POST(self):
        if not self.path.split("?")[0].endswith("/data"):
            return self.error(404, "unknown path")
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        msg = BytesParser(policy=HTTP).parsebytes(
            b"Content-Type: " + self.headers.get("Content-Type", "").encode() + b"\r\n\r\n" + body)
        parts = {p.get_param("name", header="content-disposition"): p for p in msg.iter_parts()} \
            if msg.is_multipart() else {}
        if not {"from", "to", "file"} <= parts.keys():
            return self.error(400, "expected multipart parts from, to and file")
        frm, to = (parts[k].get_payload(decode=True).decode().strip().lower() for k in ("from", "to"))
        job = tempfile.mkdtemp(dir=WORK)
        os.mkdir(os.path.join(job, "in"))
        try:
            src = os.path.join(job, "in", os.path.basename(parts["file"].get_filename() or "") or "upload." + frm)
            with open(src, "wb") as f:
                f.write(parts["file"].get_payload(decode=True))
            out = convert(src, frm, to)
            if out is None:
                return self.error(400, f"cannot convert {frm} to {to}")
            if not os.path.isfile(out) or os.path.getsize(out) == 0:
                return self.error(422, f"conversion of {frm} to {to} failed")
            name = uuid.uuid4().hex + os.path.splitext(out)[1]
            shutil.move(out, os.path.join(FILES, name))
        finally:
            shutil.rmtree(job, ignore_errors=True)
        host = self.headers.get("Host", f"127.0.0.1:{PORT}")
        self.answer(200, json.dumps({"d_url": f"http://{host}/files/{name}"}).encode())


if __name__ == "__main__":
    os.makedirs(FILES)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))  # so that kill also removes WORK
    print(f"conversion server on http://127.0.0.1:{PORT}/ (files in {FILES})", flush=True)
    try:
        HTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        shutil.rmtree(WORK, ignore_errors=True)
