# Stand-in for the back end: python3 stubs/server.py PORT DATA.json; state in memory.
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

records = [dict(zip(['userUid', 'memreqUuid', 'groupId', 'groupName', 'beInviteUserId', 'beStatus'], row))
           for row in json.load(open(sys.argv[2]))]


def listing(q):
    rows = [r for r in records if r['userUid'] == q.get('userUid') and (r['beStatus'] > 0) == q['beStatus']
            and q.get('groupId') in (None, '', r['groupId'])]
    n = q['pageSize']
    return {'records': rows[(q['pageNumber'] - 1) * n:][:n], 'total': len(rows)}


def verify(q):
    answer = []
    for m in q['memreqParams']:
        r = next((r for r in records if (r['userUid'], r['memreqUuid'], r['groupId'])
                  == (q.get('verfiyUserId'), m['memreqUuid'], m['groupId'])), {'beStatus': None})
        done = r['beStatus'] == 0
        if done:
            r['beStatus'] = 1 if q['verfiyStatus'] else 2
        answer.append({'beStatus': str(r['beStatus']), m['memreqUuid']: done})
    return answer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            q = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
            data = {'/group/apply/listByUserId': listing, '/group/apply/verify': verify}[self.path](q)
        except Exception as e:
            return self.send_error(400, repr(e))
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({'code': 200, 'data': data}).encode())


server = HTTPServer(('localhost', int(sys.argv[1])), Handler)
print('up', flush=True)
server.serve_forever()
