# Device stand-in for the gate controller: opens a pseudo-terminal, prints the path of its serial
# side, then writes each hex line read on stdin to the line and prints what the app writes, in hex.
import os, pty, select

master, slave = pty.openpty()
print(os.ttyname(slave), flush=True)
pending = b''
while True:
    ready, _, _ = select.select([0, master], [], [])
    if 0 in ready:
        chunk = os.read(0, 4096)
        if not chunk:
            break
        pending += chunk
        while b'\n' in pending:
            line, pending = pending.split(b'\n', 1)
            os.write(master, bytes.fromhex(line.decode().strip()))
    if master in ready:
        print(os.read(master, 4096).hex().upper(), flush=True)
